package adapters

import presets.AmountPreset

/** The orders in which the app's lists are shown. */
object Comparators {
    /** Orders amount presets from the smallest amount up. */
    class PresetComparator : Comparator<Any?> {
        override fun compare(a: Any?, b: Any?): Int =
            (a as AmountPreset).amount.compareTo((b as AmountPreset).amount)
    }
}
