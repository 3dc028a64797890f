/*
 * Hosts a reward-video ad whose completion grants a welfare reward. AdView builds a vertical,
 * preloaded ad slot and asks the ad SDK to load a reward video. It passes a RewardVideoLoader the
 * callbacks for error, close, completion and reward. A granted reward calls receiveReward on the
 * WelfareViewModel owned by the main activity, then closes this screen. onCreate enables
 * edge-to-edge drawing and sets content rendered through PriceSelectAction.
 */
package com.ht.hantang.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ads.RewardVideoLoader
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ht.hantang.viewmodel.WelfareViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.activity2.ActivityStack
import app.common.ActivityTag
import app.ui.FilterItemBuilder
import app.ui.PriceSelectAction
import androidx.compose.runtime.currentComposer
import android.content.Context
import android.content.Intent

@AndroidEntryPoint
class AdActivity : Hilt_AdActivity() {
    companion object : ActivityTag {
        fun start(context: Context) = context.startActivity(Intent(context, AdActivity::class.java))
    }

    /**
     * Scoped to this activity, so it is a separate instance from the main-activity-scoped model
     * that AdView uses.
     */
    val welfareViewModel by viewModels<WelfareViewModel>()


    @Composable
    fun AdView(
        model: WelfareViewModel = viewModel(
            ActivityStack.findMainActivity() as ViewModelStoreOwner
        )
    ) {
        val onAdError: (Int, String) -> Unit = { code, msg -> FilterItemBuilder(this, 0).invoke(code, msg) }
        val onClose: () -> Unit = { finish() }
        // The reward is requested before finish, so it is issued while this screen is still open.
        val onRewardComplete: () -> Unit = {
            model.receiveReward()
            finish()
        }
        val onComplete: () -> Unit = {}
        // 创建广告类型
        val slot: AdSlot = AdSlot.Builder()
            .setCodeId("YOUR_REWARD_AD_CODE_ID") //广告位id
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        val adNative = TTAdSdk.getAdManager().createAdNative(this)
        // The safe call skips loading when createAdNative returns null, leaving the screen open
        // with no ad and no callback fired.
        adNative?.loadRewardVideoAd(
            slot, RewardVideoLoader(
                onAdError, onClose, this, onComplete, onRewardComplete
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            PriceSelectAction(this, 1).renderContent(currentComposer, 0)
        }
    }
}
