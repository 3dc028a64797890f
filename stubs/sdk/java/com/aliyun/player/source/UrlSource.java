// Stand-in for the Aliyun player SDK (com.aliyun.player.source), which is not served by any
// registry here: a data source that is a plain URL.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
