package results

/** A function that the dispatching consumers call through invoke. */
interface ResultCallback : (Any?) -> Any?

/**
 * The dispatch callback [app.deposit.DepositMultiCallback] for [receiver] and [kind] (kind 2 takes
 * the risk warning of the questionnaire step). Its dispatcher (ValueConsumerDispatcher kind 0)
 * casts it to that class, so it is handed out as itself.
 */
fun ResultCallback(receiver: Any?, kind: Int): app.deposit.DepositMultiCallback =
    app.deposit.DepositMultiCallback(receiver, kind)
