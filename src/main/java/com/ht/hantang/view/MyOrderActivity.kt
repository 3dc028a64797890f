package com.ht.hantang.view

import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.OnCreateContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyOrderActivity : Hilt_MyOrderActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // All content comes from OnCreateContent with order 3. PlayDetailsActivity uses the
            // same renderer with order 4.
            OnCreateContent(context = this@MyOrderActivity, order = 3).content()
        }

    }
}
