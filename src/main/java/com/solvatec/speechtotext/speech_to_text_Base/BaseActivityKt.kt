/*
 * Base activity that inflates the subclass's generic ViewBinding through a delegate and sets it as
 * the content view. From onCreate it then runs the hooks initViews, initData and initListeners, in
 * that order. It keeps a single loading dialog, created lazily, that showLoading and
 * dismissLoading share. It also sets up a toolbar whose navigation button finishes the activity.
 */
package com.solvatec.speechtotext.speech_to_text_Base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.solvatec.speechtotext.speech_to_text_ui.view.LoadingDialog

abstract class BaseActivityKt<VB : ViewBinding> : AppCompatActivity(), ActivityBinding<VB> {
    private val bindingDelegate = ActivityBindingDelegate<VB>()
    private var loadingDialog: LoadingDialog? = null

    protected abstract fun initViews()
    protected abstract fun initListeners()
    protected abstract fun initData()

    /**
     * Read from the delegate. onCreate sets the content view before any init hook runs, so every
     * hook can use the binding.
     */
    override val binding: VB
        get() = bindingDelegate.binding

    override fun Activity.setContentViewWithBinding() {
        with(bindingDelegate) { this@setContentViewWithBinding.setContentViewWithBinding() }
    }

    /**
     * Builds the dialog on the first call and reuses it afterwards. The message is updated even
     * while the dialog is showing, so repeated calls change the text instead of opening a second
     * dialog.
     */
    fun showLoading(msg: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.setLoadingMessage(msg)
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    /**
     * Returns quietly if showLoading was never called. Any exception thrown while dismissing is
     * printed and swallowed.
     */
    fun dismissLoading() {
        try {
            if (loadingDialog == null) {
                return
            }
            if (loadingDialog?.isShowing==true) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The built-in title is hidden, and the text goes to the toolbar's own title instead.
     */
    open fun setupToolbar(mToolbar: Toolbar, title: String?) {
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar.title = title
        mToolbar.setNavigationOnClickListener { v: View? -> finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithBinding()
        initViews()
        initData()
        initListeners()
    }
}
