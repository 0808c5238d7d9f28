package app.formatting

import app.bindings.SaveCallback
import com.quavenor.tpsl.MarginTpslViewModel

/**
 * Binds a state of the margin tpsl panel ([binding]) into its views; [kind] says which state.
 * Kind 2 takes the deal ([MarginTpslViewModel.State]) and shows its price and quantity in the
 * pending inputs, leaving a field the user is typing into as it is.
 */
class BindingStateFunction(
    @JvmField val binding: SaveCallback,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                // A null state (no deal yet) leaves the fields as they are.
                val state = p1 as MarginTpslViewModel.State? ?: return Unit
                val pendingData = binding.marginPendingData
                if (!pendingData.priceValue.isFocused) {
                    pendingData.priceValue.setText(state.price.toString())
                }
                if (!pendingData.quantityValue.isFocused) {
                    pendingData.quantityValue.setText(state.quantity.toString())
                }
            }
        }
        return Unit
    }
}
