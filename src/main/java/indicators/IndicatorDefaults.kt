package indicators

/** What the indicator settings show by default. */
object IndicatorDefaults {
    /** The row shown in place of an indicator's inputs when it has none. */
    object EmptyItem

    @JvmField
    val emptyItem: Any = EmptyItem
}
