package app.listeners

/** Receives an int value. */
interface IntListener {
    fun onValue(value: Int)
}
