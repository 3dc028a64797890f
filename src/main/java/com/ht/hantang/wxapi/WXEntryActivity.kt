/*
 * Receives callbacks from the WeChat open SDK. Each intent the activity gets, whether at creation
 * or when reused, is passed to the shared API from ShareHelper, which calls back onReq or onResp.
 * A SendAuth response's code is pushed into the cash-out view model's LiveData. The activity
 * closes only when the response reports success or a user cancel.
 */
package com.ht.hantang.wxapi

import ads.ShareHelper
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.ht.hantang.viewmodel.CashOutViewModel
import app.welvomex.ui.WelvoMexSupplier
import com.welderex.playlet.common.ext.toJson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : ComponentActivity(), IWXAPIEventHandler {
    //提现页面的VIEWMODEL

    private val cashOutViewModel: CashOutViewModel by lazy { WelvoMexSupplier(3).invoke() as CashOutViewModel }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A null API throws here, and the catch below only prints it, so creation continues.
            val wxApi = ShareHelper.wxApi!!
            wxApi.handleIntent(this.intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it rather than the launching one.
        setIntent(intent)
        // Unlike onCreate, nothing catches a null API here, so the NullPointerException
        // propagates.
        val wxApi = ShareHelper.wxApi!!
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        val value = "onReq：type=${baseReq.type},json=${baseReq.toJson()}"
    }

    override fun onResp(baseResp: BaseResp) {
        val msg = "baseResp：type=${baseResp.type},json=${baseResp.toJson()}"
        // 1 为授权登录的回调
        if (baseResp.type == 1) {
            if (baseResp is SendAuth.Resp) {
                //返回一个code，交给提现页面
                cashOutViewModel.recordsLiveData.value = baseResp.code
            }
        }
        // Any other error code leaves this activity open.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK || baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            this@WXEntryActivity.finish()
        }
    }
}
