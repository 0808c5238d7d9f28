package app.callbacks4

import withdraw.WithdrawMethodState

/** Orders the withdrawal methods (kind 8): the usable ones first, each group in its own order. */
class ResultMapping(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        (value as List<*>).filterIsInstance<WithdrawMethodState>().sortedBy { !it.isAvailable }
}
