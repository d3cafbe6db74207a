/*
 * Base fragment whose onCreateView hands inflation to a binding delegate. The delegate inflates
 * the subclass's generic ViewBinding into the given container and returns its root. binding then
 * reads from that same delegate.
 */
package com.solvatec.speechtotext.speech_to_text_Base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), FragmentBinding<VB> {
    private val bindingDelegate = FragmentBindingDelegate<VB>()

    val argKey: String = "ARG_PARAM1"

    override fun Fragment.createViewWithBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // with(bindingDelegate) brings the delegate's extension into scope. The call therefore
        // runs the delegate's version on this fragment rather than recursing into this override.
        return with(bindingDelegate) {
            this@createViewWithBinding.createViewWithBinding(inflater, container)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createViewWithBinding(inflater, container)
    }

    override val binding: VB
        get() = bindingDelegate.binding
}
