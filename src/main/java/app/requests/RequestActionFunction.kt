package app.requests

import com.quavenor.core.microservices.kyc.response.document.provider.VerificationProvider
import com.quavenor.core.microservices.kyc.response.document.provider.VerificationProviderResponse
import com.quavenor.kyc.selection.SupportedDocProvider

/**
 * Maps the answer of a request; [kind] picks the mapping. Kind 7 turns the KYC service's document
 * provider into the one the document screens use.
 */
class RequestActionFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? = when (kind) {
        7 -> when ((response as VerificationProviderResponse).getProvider()) {
            VerificationProvider.JUMIO -> SupportedDocProvider.JUMIO
            VerificationProvider.QUADCODE -> SupportedDocProvider.QUADCODE
            VerificationProvider.UNKNOWN -> SupportedDocProvider.DEFAULT_PROVIDER
        }
        else -> throw IllegalArgumentException("Unknown request mapping $kind")
    }
}
