package settings

/** A row of an indicator's settings list (an input, a host, a color...) whose value is picked from [options]. */
interface IndicatorSettingsItem {
    /** The picker's title. */
    fun getTitle(): String

    /** The values the picker offers. */
    val options: Array<String>

    /** Takes [option] as the row's value. */
    fun select(option: String)
}
