package handlers

import com.quavenor.deposit.crypto.address.DepositCryptoRequisitesViewModel

/**
 * Takes the answer of a request that succeeded, for the [model] that made it. [kind] 2 (the only
 * one made): the cash box asked for again when the crypto deposit's countdown ran out; the
 * countdown of the [DepositCryptoRequisitesViewModel] starts over, in its default colour.
 */
class SuccessFunction(@JvmField val model: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val requisites = model as DepositCryptoRequisitesViewModel
        requisites.timerStarted = false
        requisites.defaultColor.value?.let { requisites.timerColor.postValue(it) }
        return Unit
    }
}
