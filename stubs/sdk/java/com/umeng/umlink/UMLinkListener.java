// Stand-in for the Umeng ULink SDK (com.umeng.umlink), which is not served by any registry here: the
// listener of deep-link and install-parameter lookups.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> queryParams);

    void onInstall(HashMap<String, String> installParams, Uri uri);

    void onError(String error);
}
