/*
 * BaseIconHolder subclass holding three ImageView references: left, title and right.
 */
package ad.feed;

import android.widget.ImageView;

public final class TripleIconHolder extends BaseIconHolder {
  public ImageView leftIcon;
  public ImageView titleIcon;
  public ImageView rightIcon;

}
