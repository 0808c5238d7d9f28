package com.quavenor.zenmerio.templates

import databinding.ItemBinding

/** Writes each text it is given into a view of [binding]; [kind] 1 is the position's [ItemBinding.description]. */
class BindingTextObserver(private val binding: ItemBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        when (kind) {
            1 -> binding.description.text = text as CharSequence?
            else -> throw IllegalArgumentException("Unknown text observer kind $kind")
        }
    }
}
