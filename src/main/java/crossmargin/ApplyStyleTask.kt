package crossmargin

import com.quavenor.core.LazyString
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import marginstyle.MarginFormatStyle

/** Titles the quantity field with the name of the amount in [style] (lots, units or quantity). */
class ApplyStyleTask(@JvmField val model: CrossMarginQuantityModelImpl, @JvmField val style: MarginFormatStyle) : Runnable {
    override fun run() {
        model.titleText.value = LazyString.from(style.value)
    }
}
