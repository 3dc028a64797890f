package callbacks

import android.net.Uri
import android.webkit.ValueCallback

/**
 * The file-chooser hook that WebViewInitializer hands to setupWebView for the welfare page (kind 7).
 * The welfare page has no picker launcher, so FileChooserClient never opens a picker for it and this
 * hook has nothing to keep.
 */
class BridgeCallback(val kind: Int) : (ValueCallback<Array<Uri>>) -> Unit {
    override fun invoke(callback: ValueCallback<Array<Uri>>) {}
}
