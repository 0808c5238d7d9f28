package com.quavenor.zenmerio.templates

import android.view.View
import databinding.ItemBinding

/** Shows a loading state on [binding]; [kind] 2 hides the swap list (keeping its place) while loading. */
class BindingStateObserver(private val binding: ItemBinding, private val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        when (kind) {
            2 -> binding.swapList.visibility = if (loading == true) View.INVISIBLE else View.VISIBLE
            else -> throw IllegalArgumentException("Unknown state observer kind $kind")
        }
    }
}
