/*
 * Routes the mediation SDK's express-render callbacks for draw and feed ads by a type code fixed
 * at construction. The three untyped fields change meaning with type. For 0 and 1, owner is the ad
 * session, holder the view holder and payload the ad. For 2, holder is a reference cell, payload
 * the render callback and owner the show callback. Every callback casts the fields back by type,
 * so a listener built with mismatched arguments fails with ClassCastException on its first
 * matching callback. Types 0 and 1 log each event with slot id and show eCPM, notify the session's
 * listener, and on render success move the SDK-rendered view into the holder's container.
 */
package ad.feed

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.bytedance.mtesttools.act.AdSlotDetailActivity
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import app.payment.ActionDispatcher
import common.logAdCallback
import holder.DrawAdHolder
import session.BaseAdSession
import kotlin.jvm.internal.Ref

// ---------------------------------------------------------------------------
//  通用渲染间接层
// ---------------------------------------------------------------------------

// ================================================================
//  通用渲染/点击监听器 (MediationExpressRenderListener)
// ================================================================

/**
 * Feed / Draw 广告通用 RenderListener。
 *
 * type 0：draw 广告，会话为 [AdSlotSession]，renderSuccess 时搬运到 [DrawAdHolder]；
 * type 1：feed 广告，会话为 [FeedAdSession]，renderSuccess 时搬运到 [ActionDispatcher]；
 * type 2：只把 show / renderSuccess 转发给回调。
 */
internal class AdRenderListener : MediationExpressRenderListener {

    /**
     * For types 0 and 1 a BaseAdSession subtype; for type 2 the () -> Unit show callback.
     */
    private val owner:   Any
    /**
     * DrawAdHolder for type 0 or ActionDispatcher for type 1; for type 2 the Ref.ObjectRef whose
     * element is read when rendering succeeds.
     */
    private val holder:  Any?
    private val payload: Any?
    private val type:    Int

    /**
     * The session's class must match type because the callbacks downcast owner and payload by it:
     * AdSlotSession with a TTDrawFeedAd for 0, FeedAdSession with a TTFeedAd for 1. Other values
     * send onAdShow and onRenderSuccess down the type-2 branches, which cast owner to a function
     * and holder to a reference.
     */
    constructor(session: BaseAdSession, holder: Any?, ad: TTFeedAd, type: Int) {
        this.type = type
        this.owner = session
        this.holder = holder
        this.payload = ad
    }

    /** type 2 构造：(当前 draw 广告引用, renderSuccess 回调, show 回调)。 */
    constructor(ref: Ref.ObjectRef<*>, onRenderSuccess: (View?) -> Unit, onShow: () -> Unit) {
        type = 2
        holder = ref
        payload = onRenderSuccess
        owner = onShow
    }

    /**
     * Types 0 and 1 differ only in the session class cast; a type-2 listener ignores clicks.
     */
    override fun onAdClick() {
        when (type) {
            0 -> {
                val session = owner as AdSlotSession
                logAdCallback(
                    method = "onAdClick",
                    slotId = session.slotId,
                    ecpm   = session.ad.mediationManager.getShowEcpm(),
                    data   = null,
                )
                (session.listener as AdSlotDetailActivity?)?.d("onAdClick", null)
            }
            1 -> {
                val session = owner as FeedAdSession
                logAdCallback(
                    method = "onAdClick",
                    slotId = session.slotId,
                    ecpm   = session.ad.mediationManager.getShowEcpm(),
                    data   = null,
                )
                (session.listener as AdSlotDetailActivity?)?.d("onAdClick", null)
            }
            else -> {}
        }
    }

    /**
     * The else branch serves every type other than 0 and 1: it only runs the stored show callback,
     * with no logging.
     */
    override fun onAdShow() {
        when (type) {
            0 -> {
                val session = owner as AdSlotSession
                logAdCallback(
                    method = "onAdShow",
                    slotId = session.slotId,
                    ecpm   = session.ad.mediationManager.getShowEcpm(),
                    data   = null,
                )
                (session.listener as AdSlotDetailActivity?)?.d("onAdShow", null)
            }
            1 -> {
                val session = owner as FeedAdSession
                logAdCallback(
                    method = "onAdShow",
                    slotId = session.slotId,
                    ecpm   = session.ad.mediationManager.getShowEcpm(),
                    data   = null,
                )
                (session.listener as AdSlotDetailActivity?)?.d("onAdShow", null)
            }
            else -> {
                // 仅回调，无埋点
                (owner as () -> Unit).invoke()
            }
        }
    }

    /**
     * Writes a framed block of four error lines (start marker, method name, code and message, end
     * marker), then gives the listener an AdErrorInfo with the same code and message. A null
     * message is formatted as the text null. Type 2 ignores render failures.
     */
    override fun onRenderFail(view: View?, message: String?, errorCode: Int) {
        when (type) {
            0 -> {
                Log.e(
                    "f",
                    String.format(
                        "-------------------------- %1\$s --------------------------",
                        "tools error info start",
                    ),
                )

                // "回调方法名称 methodName =  %1$s"
                Log.e("f", String.format("回调方法名称 methodName =  %1\$s", "onRenderFail"))

                // "error_code = %1$s error_message = %2$s"
                Log.e(
                    "f",
                    String.format(
                        "error_code = %1\$s error_message = %2\$s",
                        errorCode,
                        message,
                    ),
                )

                Log.e(
                    "f",
                    String.format(
                        "-------------------------- %1\$s --------------------------",
                        "tools error info end",
                    ),
                )

                ((owner as AdSlotSession).listener as AdSlotDetailActivity?)
                    ?.d("onRenderFail", AdErrorInfo(errorCode, message))
            }
            1 -> {
                Log.e(
                    "f",
                    String.format(
                        "-------------------------- %1\$s --------------------------",
                        "tools error info start",
                    ),
                )

                Log.e("f", String.format("回调方法名称 methodName =  %1\$s", "onRenderFail"))

                Log.e(
                    "f",
                    String.format(
                        "error_code = %1\$s error_message = %2\$s",
                        errorCode,
                        message,
                    ),
                )

                Log.e(
                    "f",
                    String.format(
                        "-------------------------- %1\$s --------------------------",
                        "tools error info end",
                    ),
                )

                ((owner as FeedAdSession).listener as AdSlotDetailActivity?)
                    ?.d("onRenderFail", AdErrorInfo(errorCode, message))
            }
            else -> {}
        }
    }

    /**
     * The move into the container runs only inside the listener's let block, so without a listener
     * the event is logged but the ad view is not attached. For example, if success is reported
     * twice for one ad, the second call finds adView already parented and leaves the container as
     * it is.
     */
    override fun onRenderSuccess(view: View?, width: Float, height: Float, firstRender: Boolean) {
        when (type) {
            0 -> {
                val session = owner as AdSlotSession
                logAdCallback(
                    method = "onRenderSuccess",
                    slotId = session.slotId,
                    ecpm   = session.ad.mediationManager.getShowEcpm(),
                    data   = null,
                )
                session.listener?.let { activity ->
                    (activity as AdSlotDetailActivity).d("onRenderSuccess", null)
                    // 平台已渲染好，框架只负责搬运到占位视图中。
                    val holder = this.holder as DrawAdHolder
                    // A null container skips the move; the nullable cast lets a holder without a
                    // container pass.
                    val container = holder.container as FrameLayout?
                    if (container != null) {
                        val rendered = (payload as TTDrawFeedAd).adView
                        // Android rejects adding a view that already has a parent, so an adView
                        // attached elsewhere is left alone. Otherwise the old contents are cleared
                        // first, leaving the new ad view as the only child.
                        if (rendered != null && rendered.parent == null) {
                            container.removeAllViews()
                            container.addView(rendered)
                        }
                    }
                }
            }
            1 -> {
                val session = owner as FeedAdSession
                logAdCallback(
                    method = "onRenderSuccess",
                    slotId = session.slotId,
                    ecpm   = session.ad.mediationManager.getShowEcpm(),
                    data   = null,
                )
                session.listener?.let { activity ->
                    (activity as AdSlotDetailActivity).d("onRenderSuccess", null)
                    // Same move as type 0, with ActionDispatcher as holder and TTFeedAd as
                    // payload.
                    val holder = this.holder as ActionDispatcher
                    val container = holder.container as FrameLayout?
                    if (container != null) {
                        val rendered = (payload as TTFeedAd).adView
                        if (rendered != null && rendered.parent == null) {
                            container.removeAllViews()
                            container.addView(rendered)
                        }
                    }
                }
            }
            else -> {
                // type 2：引用中当前的 TTDrawFeedAd
                val drawAd = (holder as Ref.ObjectRef<*>).element as TTDrawFeedAd?
                val adNative: TTNativeAd? = drawAd
                // The element was read just above at callback time, not at construction, so the
                // callback gets whichever draw ad the reference holds when rendering finishes. A
                // null element skips the callback, and an element of another class fails the cast.
                adNative?.let {
                    // 把 adView 转发给回调
                    (payload as (View?) -> Unit).invoke(it.adView)
                }
            }
        }
    }
}
