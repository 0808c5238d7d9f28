package results

/** A function that the dispatching consumers call through invoke. */
interface ResultCallback : (Any?) -> Any?

/**
 * The dispatch callback that [app.deposit.DepositMultiCallback] runs for [receiver] and [kind] (kind
 * 2 takes the risk warning of the questionnaire step), as a [ResultCallback].
 */
fun ResultCallback(receiver: Any?, kind: Int): ResultCallback = object : ResultCallback {
    private val callback = app.deposit.DepositMultiCallback(receiver, kind)

    override fun invoke(value: Any?): Any? = callback.invoke(value)
}
