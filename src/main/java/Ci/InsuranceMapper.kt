package Ci

import Fd.CallPutState
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.Optional
import com.quavenor.insurance.data.InsuranceResponse

/**
 * Builds the state of the insurance's call/put panel from the insurance that [response] offers,
 * chosen by [caseIndex]. Case 5 (the one built) takes the pair of the balance's currency and the
 * latest quote, and gives the panel's state: the insurance's "amount" (a deal takes any amount
 * above zero), its "expiration" text, and each direction enabled while the insurance gives its
 * price ("call_price", "put_price"). An answer with no insurance gives an empty Optional.
 */
class InsuranceMapper(val response: InsuranceResponse, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val currency = (p0 as Pair<*, *>).first as Currency
        val insurance = response.insurance() ?: return Optional.empty<CallPutState>()
        fun text(name: String): String? = insurance.get(name)?.takeUnless { it.isJsonNull }?.asString
        val amount = insurance.get("amount")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
        val callPrice = text("call_price")
        val putPrice = text("put_price")
        return Optional.of(
            CallPutState(
                amount,
                CallPutState.Condition { it > 0.0 },
                currency,
                text("expiration") ?: "",
                putPrice != null,
                putPrice,
                callPrice != null,
                callPrice,
            )
        )
    }
}
