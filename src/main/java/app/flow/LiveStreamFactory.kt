package app.flow

/**
 * Makes the live stream of [source] on first use (the initializer of a lazy): kind 0 expects an
 * [AuthLiveStreamSource] and makes its "BalanceMediator_IsMarginal" stream, which follows the
 * marginal feature flag for each signed-in account; first-commit [SupplierDispatcher] makes it.
 */
class LiveStreamFactory(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = SupplierDispatcher(source, kind).invoke()
}
