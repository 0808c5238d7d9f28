package placeholders

/** The stand-in rows of an asset's trading conditions list while the real ones are not there yet. */
enum class ConditionsPlaceholders : listmodel.ConditionsRenderer.Item {
    /** Shown while the conditions load. */
    LOADING,
}
