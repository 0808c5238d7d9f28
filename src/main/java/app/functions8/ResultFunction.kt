package app.functions8

import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.instruments.MarginInstrument

/**
 * What happens with a value once a stream gives it; [kind] picks the screen. Kind 9 (and any
 * other): the cross margin quantity field [target] opens the quantity panel of the instrument given.
 */
class ResultFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> {
                val model = target as CrossMarginQuantityModelImpl
                model.navigation.openQuantityPanel(value as MarginInstrument)
            }
        }
    }
}
