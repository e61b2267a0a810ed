package com.zaldenex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * An activity whose content view is its view binding. The binding is made by the given inflate
 * function, or, when none is given, by the static inflate of the subclass's type argument.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: ((LayoutInflater) -> VB)? = null
) : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An explicit inflate function wins. Otherwise the subclass must name a concrete binding
        // class as its type argument.
        binding = inflate?.invoke(layoutInflater) ?: inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
    }
}

/**
 * Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the ViewBinding class that the
 * owner's class gives as its base class's type argument.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type = owner.javaClass.genericSuperclass
    // Climbs past non-generic subclasses to the first parameterized base, e.g. MainActivity gives
    // BaseActivity<ActivityMainBinding>.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    // The first type argument must be the binding class itself, not a type variable, or this cast
    // throws.
    val bindingClass = type.actualTypeArguments[0] as Class<VB>
    // Inflates without attaching; the caller adds the root itself.
    return bindingClass
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
}
