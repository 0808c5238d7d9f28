package app.lambda

import androidx.viewbinding.ViewBinding

/** Resources read with the context of a binding's root view. */
object BindingResources {

    @JvmStatic
    fun getString(binding: ViewBinding, id: Int): String = binding.root.context.getString(id)

    /** The colour resource [id] (ARGB). */
    @JvmStatic
    fun color(binding: ViewBinding, id: Int): Int = binding.root.context.getColor(id)

    /** The dimension resource [id], in whole pixels. */
    @JvmStatic
    fun dimenPixelSize(binding: ViewBinding, id: Int): Int = binding.root.resources.getDimensionPixelSize(id)
}
