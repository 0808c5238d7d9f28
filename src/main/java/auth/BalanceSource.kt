package auth

/** The one shared balance source that the app's component hands out ([instance]). */
class BalanceSource private constructor() {
    companion object {
        @JvmField
        val instance = BalanceSource()

        /** The same as [instance]. */
        val default: BalanceSource
            get() = instance
    }
}
