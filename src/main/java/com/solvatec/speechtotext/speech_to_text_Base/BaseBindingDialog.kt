/*
 * Base dialog that inflates the subclass's generic ViewBinding with the dialog's layout inflater
 * during construction. It sets the binding's root as the content view, so subclasses start with a
 * ready binding.
 */
package com.solvatec.speechtotext.speech_to_text_Base

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseBindingDialog<VB : ViewBinding>(
    context: Context,
    themeResId: Int
) :
    AppCompatDialog(context, themeResId) {
    val binding: VB = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)

    init {
        setContentView(binding.root)
    }
}
