package ext

import androidx.viewbinding.ViewBinding

/** Binding helpers that callbacks call from plain functions. */
object BindingExt {
    /** The string [resId] formatted with [args], from the resources of [binding]'s root. */
    @JvmStatic
    fun getString(binding: ViewBinding, resId: Int, args: Array<Any?>): String =
        binding.root.resources.getString(resId, *args)
}
