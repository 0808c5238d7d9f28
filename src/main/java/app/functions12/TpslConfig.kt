package app.functions12

/**
 * Reads a number as an int (what [IntegerMapper] maps through); anything but a [Number] throws
 * ClassCastException.
 */
object TpslConfig : Function1<Any, Int> {
    override fun invoke(value: Any): Int = (value as Number).toInt()
}
