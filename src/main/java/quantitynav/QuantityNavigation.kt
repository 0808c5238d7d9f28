package quantitynav

import com.quavenor.instruments.MarginInstrument

/** Navigation out of the quantity field. */
interface QuantityNavigation {
    /** Opens the panel where the quantity of a deal on [instrument] is entered. */
    fun openQuantityPanel(instrument: MarginInstrument)
}
