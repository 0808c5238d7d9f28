/*
 * Runs one of two no-argument actions, chosen by which constructor built the object. The
 * view-model constructor sets kind 0, which sets valueEvent to a ComputedPriceInput for the asset.
 * Its rate is the current TP/SL state's computed price, or 0.0 when there is no state. The inflate
 * constructor sets kind 1, which inflates a binding into the host container and returns it.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import bindings.ViewBindingHolder
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import hostutils.HostExtensions

// Kind 0 posts the computed price input for the asset; kind 1 inflates a view binding into the host's container.
@Suppress("UNCHECKED_CAST")
class TpslOrInflateAction : Function0<Any> {
    val kind: Int
    val target: Any
    val argument: Any?

    constructor(viewModel: MarginTpslDialogViewModel, asset: MarginAsset?) {
        kind = 0
        target = viewModel
        argument = asset
    }

    constructor(inflate: Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding>, holder: ViewBindingHolder) {
        kind = 1
        target = inflate
        argument = holder
    }

    override fun invoke(): Any = when (kind) {
        0 -> {
            val viewModel = target as MarginTpslDialogViewModel
            // A null asset throws here, before the TP/SL state is read.
            val asset = (argument as MarginAsset?)!!
            val tpsl = viewModel.tpslViewModel.currentState()
            val rate = tpsl?.computedPrice() ?: 0.0
            viewModel.valueEvent.value = ComputedPriceInput(rate, asset)
            Unit
        }
        else -> {
            val holder = argument as ViewBindingHolder
            // The inflater comes from the host's activity, and false is passed so the inflate
            // function receives the container without being asked to attach to it.
            val layoutInflater = HostExtensions.activityOf(holder.host).layoutInflater
            val group = holder.host.containerView()
            (target as Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding>).invoke(layoutInflater, group, false)
        }
    }
}
