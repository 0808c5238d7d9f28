package app.lambda

import androidx.viewbinding.ViewBinding

/** Colours of a view binding's views, from the binding's context. */
object BindingColors {
    /** The colour of the colour resource [colorRes], as [binding]'s views show it. */
    @JvmStatic
    fun getBackgroundColor(binding: ViewBinding, colorRes: Int): Int = binding.root.context.getColor(colorRes)
}
