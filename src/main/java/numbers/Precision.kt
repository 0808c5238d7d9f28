package numbers

/** The smallest steps of prices shown with a number of decimals. */
object Precision {
    /** One unit of the last of [decimals] decimals: 0.01 for 2. */
    @JvmStatic
    fun step(decimals: Int): Double = Math.pow(10.0, -decimals.toDouble())
}
