/*
 * Implements the install, link and error callbacks of a link listener. Each callback builds a
 * message from a fixed prefix plus the value it receives, and pairs it with a fixed tag. The same
 * helper gets both strings every time. Nothing is stored or returned.
 */
package app.ui;

import android.net.Uri;

import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;

public final class DeepLinkListener implements UMLinkListener {
    @Override // com.umeng.umlink.UMLinkListener
    public final void onInstall(HashMap hashMap, Uri uri) {
        String message = "um_MainActivity onInstall p0:" + hashMap;
        // 2 & 2 is nonzero, so the tag is always the fixed text and never null.
        String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
        V0.a_2.z(message, "msg");
        V0.a_2.z(tag, "tag");
    }

    @Override // com.umeng.umlink.UMLinkListener
    public final void onLink(String link, HashMap hashMap) {
        // Only the link string goes into the message; the map argument is not read here.
        String message = androidx.compose.material.a_2.A("um_MainActivity onLink p0:", link);
        String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
        V0.a_2.z(message, "msg");
        V0.a_2.z(tag, "tag");
    }

    @Override // com.umeng.umlink.UMLinkListener
    public final void onError(String error) {
        String message = androidx.compose.material.a_2.A("um_MainActivity onError p0:", error);
        String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
        V0.a_2.z(message, "msg");
        V0.a_2.z(tag, "tag");
    }
}
