package app.observers

import app.lambda.ColorResources
import app.portfolio.margin.MarginTpslPanel
import com.quavenor.R

/**
 * Shows a state of the margin tpsl panel ([panel]); [kind] says which. Kind 7 takes whether the
 * typed price and quantity are valid ([com.quavenor.tpsl.MarginTpslViewModel.validation]) and
 * colours both inputs red while they are not.
 */
class PanelStateFunction(
    @JvmField val panel: MarginTpslPanel,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            7 -> {
                // A null validation counts as valid.
                val valid = p1 as Boolean? ?: true
                val pendingData = panel.binding.marginPendingData
                val context = pendingData.root.context
                val color = ColorResources.getColor(context, if (valid) R.color.text_primary else R.color.red)
                pendingData.priceValue.setTextColor(color)
                pendingData.quantityValue.setTextColor(color)
            }
        }
        return Unit
    }
}
