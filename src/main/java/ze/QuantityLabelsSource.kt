package ze

/** The texts of the quantity keyboard: its keys' labels and the asset's lot size. */
interface QuantityLabelsSource {
    fun getIncrementLabel(): String

    fun getDecimalLabel(): String

    fun getDoneLabel(): String

    fun getResetLabel(): String

    fun getLotSizeValue(): Double

    fun getLotSizeDisplay(): String
}
