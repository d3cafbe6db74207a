// Stand-in for ViewBindingKTX's base package (com.dylanc.viewbinding.base), not served here: inflates
// the view binding that the owner's class names as its generic type argument.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
        invoke(genericOwner, arrayOf(LayoutInflater::class.java), layoutInflater)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB =
        inflateWithGeneric(genericOwner, LayoutInflater.from(parent.context), parent, false)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB = invoke(
        genericOwner,
        arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!),
        layoutInflater, parent, attachToParent
    )

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> invoke(owner: Any, types: Array<Class<*>>, vararg args: Any?): VB =
        bindingClass(owner.javaClass).getMethod("inflate", *types).invoke(null, *args) as VB

    private fun bindingClass(start: Class<*>): Class<*> {
        var cls: Class<*>? = start
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.firstOrNull {
                    it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                }?.let { return it as Class<*> }
            }
            cls = cls.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${start.name}")
    }
}
