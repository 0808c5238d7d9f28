/*
 * Maps any error to (id, null), the commission mapper's pair shape without a value.
 */
package app.withdraw.cashbox

import app.mapping.Mapper

class PayoutErrorToPairMapper(val id: Long) : Mapper<Throwable, Pair<Long, Double?>> {

    override fun apply(error: Throwable): Pair<Long, Double?> {
        return Pair(id, null)
    }
}
