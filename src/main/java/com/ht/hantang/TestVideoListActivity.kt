/*
 * Shows the test video list composable as the activity's entire content, set once when the
 * activity is created.
 */
package com.ht.hantang

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class TestVideoListActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TestVideoListComposable()
        }
    }

}
