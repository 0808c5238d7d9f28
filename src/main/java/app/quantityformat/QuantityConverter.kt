package app.quantityformat

/** Turns a quantity the user entered into one that may be traded. */
interface QuantityConverter {
    fun convert(quantity: Double): Double
}
