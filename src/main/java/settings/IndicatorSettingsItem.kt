package settings

/** A row of an indicator's settings list (an input, a host, a color...) whose value is picked from [options]. */
interface IndicatorSettingsItem {
    /** The picker's title. */
    fun getTitle(): String

    /** The values the picker offers. */
    val options: Array<String>

    /** Takes [option] as the row's value. */
    fun select(option: String)

    /** The same as [options], as a list. */
    val items: List<String> get() = options.asList()

    /** This row with the value at [selectedPosition] of [items] chosen; -1 chooses none. */
    fun copy(selectedPosition: Int): IndicatorSettingsItem
}
