// Stand-in for the Aliyun player SDK (com.aliyun.player.bean), which is not served by any registry
// here: kinds of info events; the stand-in player sends these three.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition,
    AutoPlayStart,
    LoopingStart
}
