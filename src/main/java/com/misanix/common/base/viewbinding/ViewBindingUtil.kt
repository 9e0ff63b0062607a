/*
 * Both entry points pass invoke the parameter types of the generated static inflate they need, and
 * invoke finds the binding class and calls that method by reflection. The three-argument form
 * needs the primitive boolean class to match inflate(LayoutInflater, ViewGroup, boolean).
 */
package com.misanix.common.base.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by the generic argument of the owner's class (or a superclass).
 */
object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater): VB =
        invoke(owner, arrayOf(LayoutInflater::class.java), inflater)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB =
        invoke(owner, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!), inflater, parent, attachToParent)

    /**
     * Climbs from the owner's class through its superclasses and takes the first type argument
     * that is a concrete ViewBinding class. For class A : BaseVBindingActivity<ActivityXBinding>()
     * that is ActivityXBinding, so ActivityXBinding.inflate is called. A type variable is not a
     * Class and is passed over; reaching the top without a match throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> invoke(owner: Any, types: Array<Class<*>>, vararg args: Any?): VB {
        var clazz: Class<*>? = owner.javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                        return it.getMethod("inflate", *types).invoke(null, *args) as VB
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("no ViewBinding type argument on ${owner.javaClass.name}")
    }
}
