/*
 * Holds an envelope string, a content string and a kind fixed at construction. toJsonObject parses
 * content as JSON, and toString formats the two strings according to kind.
 */
package app.model;

import app.playback.CoroutineResumer;

import android.text.TextUtils;

import org.json.JSONObject;

public final class MessageInfo {
    public String content;
    public String envelope;
    public final int kind;

    /**
     * The no-argument constructor sets kind to 1 and leaves both strings null.
     */
    public MessageInfo() {
        this.kind = 1;
    }

    public final JSONObject toJsonObject() {
        boolean hasContent;
        JSONObject RomJsonObject = null;
        // A true value here means content is null or empty, and then no parsing is attempted.
        hasContent = TextUtils.isEmpty(this.content);
        if (hasContent) {
            return null;
        }
        try {
            JSONObject RomJsonObject2 = new JSONObject(this.content);
            RomJsonObject = RomJsonObject2;
        } catch (Exception e) {
            // A parse failure is reported and the method returns null, just as for empty content.
            CoroutineResumer.reportFailure(e);
        }
        return RomJsonObject;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "<Letter envelop=" + this.envelope + " body=" + this.content + ">";
            case 1:
                return "RomInfo{name=" + this.envelope + ", version=" + this.content + "";
            default:
                return super.toString();
        }
    }

    public MessageInfo(String envelope, String content, int value) {
        this.kind = value;
        this.envelope = envelope;
        this.content = content;
    }
}
