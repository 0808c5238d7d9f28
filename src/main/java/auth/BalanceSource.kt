package auth

/** The one shared balance source that the app's component hands out ([instance]). */
class BalanceSource private constructor() {
    companion object {
        @JvmField
        val instance = BalanceSource()

        /** The same as [instance]. */
        val default: BalanceSource
            get() = instance

        /** A live stream supplier over this source's connection: the same as [SocketConnectionState.Factory.create]. */
        @JvmStatic
        fun create(connection: Any?, tag: String, factory: Any?, accounts: Any?, restarts: Any?, defaults: Int) =
            SocketConnectionState.Factory.create(connection, tag, factory, accounts, restarts, defaults)

        /** A live stream on this source named [tag]: [factory] makes it for each item of [accounts], again on [restarts]. */
        @JvmStatic
        fun createStream(tag: String, factory: Any?, accounts: Any?, restarts: Any?) =
            SocketConnectionState.Factory.create(instance, tag, factory, accounts, restarts, 0)
    }
}
