/*
 * Shares a video page as a web link with a thumbnail through the social share SDK, choosing the
 * chat or moments target from shareType.
 */
package ads;

import android.app.Activity;
import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public abstract class ShareHelper {
   public static IWXAPI wxApi;

   public static void shareWeb(final Activity activity, String url, String title, String description, int videoId, String videoThirdId, String interactiveNode, String imageUrl, int shareType) {
      Intrinsics.checkNotNull(url, "url");
      Intrinsics.checkNotNull(title, "title");
      Intrinsics.checkNotNull(interactiveNode, "interactiveNode");
      // The page link carries videoId, videoThirdId and interactiveNode as query parameters,
      // appended as given without encoding.
      String shareUrl = "https://share-page.example/share?videoId=" + videoId + "&videoThirdId=" + videoThirdId + "&interactiveNode=" + interactiveNode;
      UMWeb web = new UMWeb(shareUrl);
      web.setTitle(title);
      UMImage image = new UMImage(activity, imageUrl);
      image.compressStyle = UMImage.CompressStyle.SCALE;
      // compressStyle ends as QUALITY, and the thumbnail is compressed as JPEG.
      image.compressStyle = UMImage.CompressStyle.QUALITY;
      image.compressFormat = Bitmap.CompressFormat.JPEG;
      web.setThumb(image);
      Intrinsics.checkNotNull("imageUrl = ".concat(imageUrl), "msg");
      // shareType 0 goes to WEIXIN with the description set, and 1 goes to WEIXIN_CIRCLE without
      // it. Any other value shares nothing.
      if (shareType != 0) {
         if (shareType == 1) {
            (new ShareAction(activity)).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
         }
      } else {
         web.setDescription(description);
         (new ShareAction(activity)).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share();
      }

   }
}
