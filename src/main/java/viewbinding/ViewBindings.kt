/*
 * Stores the binding in the view's tag and reuses it. If the tag holds a binding of the requested
 * class, it is returned. Otherwise the class's static bind(View) is called by reflection and its
 * result replaces the tag, including any tag that is not a binding.
 */
package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * 列表行的 ViewBinding：首次绑定后保存在行视图上，之后直接取回。
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> View.getBinding(bindingClass: Class<VB>): VB =
    (tag as? VB)?.takeIf { bindingClass.isInstance(it) }
        ?: (bindingClass.getMethod("bind", View::class.java).invoke(null, this) as VB).also { tag = it }

/**
 * Another name for getBinding.
 */
fun <VB : ViewBinding> View.bind(bindingClass: Class<VB>): VB = getBinding(bindingClass)
