// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served by any registry here: the share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
