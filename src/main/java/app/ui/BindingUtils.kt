package app.ui

import androidx.viewbinding.ViewBinding

/** Helpers that act on a binding's root view. */
object BindingUtils {
    /** Sets the drawable resource [res] as the background of the binding's root view. */
    fun setBackgroundRes(binding: ViewBinding, res: Int) {
        binding.root.setBackgroundResource(res)
    }
}
