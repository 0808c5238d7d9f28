package com.quavenor.swap.changed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.SwapChangePopup
import swaps.SwapChangedItem

/** The popup that tells that swaps have changed; its popup is under "arg.popup" in its arguments. */
class SwapChangedDialog : IQFragment() {

    /** The dialog's model, made from its popup (first-commit DeferredAction kind 1). */
    val viewModel: SwapChangedViewModel by lazy { app.dispatch4.DeferredAction(this, 1).invoke() as SwapChangedViewModel }

    /** A line per changed swap: the asset's name, its short and its long rate. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { text ->
            viewModel.items.observe(viewLifecycleOwner) { items ->
                text.text = items.filterIsInstance<SwapChangedItem>().joinToString("\n") { "${it.name}  ${it.shortRate}%  ${it.longRate}%" }
            }
        }

    companion object {
        fun navEntry(popup: SwapChangePopup): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable("arg.popup", popup)
            }
            return NavigatorEntry.from(SwapChangedDialog::class.java, args)
        }
    }
}
