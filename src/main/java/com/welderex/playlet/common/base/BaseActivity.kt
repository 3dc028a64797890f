/*
 * Base screen that sets a fixed layout in onCreate and then calls the subclass's initView and
 * initData, in that order; mDataBinding gives a data-binding object for the same layout.
 */
package com.welderex.playlet.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<V : ViewDataBinding> : AppCompatActivity() {
    private val layoutId = 2131427687

    private var bindingHolder: ViewDataBinding? = null

    val mDataBinding: V
        get() {
            // The first access sets the content through DataBindingUtil and caches the binding;
            // later accesses return that cached object.
            if (bindingHolder == null) {
                bindingHolder =
                    DataBindingUtil.setContentView(this, layoutId)
            }
            @Suppress("UNCHECKED_CAST")
            return bindingHolder as V
        }

    abstract fun initView()

    abstract fun initData()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        this.initView()
        this.initData()
    }
}
