package payments

import com.quavenor.core.microservices.billing.response.PayResponse

/**
 * The answer to a deposit payment: the server's [response], whether it sends the user on to a
 * payment page ([isRedirect]), and the payment's [details] that the pay screen hands on with it.
 */
class PayResult(
    val response: PayResponse,
    val isRedirect: Boolean,
    val details: Any?,
)
