/*
 * BaseIconHolder subclass that keeps a reference to a single ImageView.
 */
package ad.feed;

import android.widget.ImageView;

public final class SingleIconHolderC extends BaseIconHolder {
  public ImageView icon;
}
