// Stand-in for the Aliyun player SDK (com.aliyun.player), which is not served by any registry here:
// the factory the app creates its players with. It hands out AliPlayerStandIn state machines.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    /** Length given to a source whose URL names none (query "durationMs" or "duration" in s). */
    public static long defaultDurationMs = 60_000L;
    /** Picture size reported once a source is prepared. */
    public static int defaultVideoWidth = 720;
    public static int defaultVideoHeight = 1280;

    /** Every player handed out, in order (for tests to find the one a screen plays). */
    public static final java.util.List<AliPlayerStandIn> created = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static AliPlayer createAliPlayer(Context context) {
        AliPlayerStandIn player = new AliPlayerStandIn(context);
        created.add(player);
        return player;
    }
}
