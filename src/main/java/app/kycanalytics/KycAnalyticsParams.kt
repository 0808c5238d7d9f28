package app.kycanalytics

import com.google.gson.JsonObject
import com.quavenor.kyc.document.KycDocumentFragment

/** The properties that every event of the KYC documents screen carries: its stage and screen names. */
object KycAnalyticsParams {

    /** A new object with the stage and screen names of [fragment]; callers may add their own properties. */
    @JvmStatic
    fun create(fragment: KycDocumentFragment): JsonObject {
        val params = JsonObject()
        params.addProperty("stage_name", fragment.stageName)
        params.addProperty("screen_name", fragment.screenName)
        return params
    }
}
