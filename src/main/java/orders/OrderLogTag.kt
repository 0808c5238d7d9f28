package orders

/** The log tag of order placing. */
object OrderLogTag {
    const val TAG = "OrderLogTag"
}
