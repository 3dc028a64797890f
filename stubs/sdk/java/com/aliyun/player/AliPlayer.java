// Stand-in for the Aliyun player SDK (com.aliyun.player), which is not served by any registry here:
// the player type the app holds; it adds the URL data source to IPlayer.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
