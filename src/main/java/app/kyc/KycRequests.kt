package app.kyc

import com.google.gson.reflect.TypeToken
import com.quavenor.core.data.repository.KycStatusUpdatedModel
import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.data.requests.EventBuilder
import com.quavenor.core.microservices.kyc.response.KycVerificationContext
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.kyc.response.VerificationLevelData
import com.quavenor.core.microservices.kyc.response.restriction.KycRestrictionDataChanged
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** Requests and events of the KYC (identity check) service. */
object KycRequests {
    private const val MICROSERVICE = "kyc"

    /** The country of the user's phone number, as the service tells it. */
    fun getPhoneCountry(): Single<com.quavenor.core.microservices.auth.response.VerifyResponse> =
        ApiRequests.request(com.quavenor.core.microservices.auth.response.VerifyResponse::class.java, "get-phone-country")
            .microservice(MICROSERVICE)
            .version("1.0")
            .build()

    /** The user's KYC status now. */
    /** The user's KYC status as the server has it now: the same as [getKycStatus]. */
    fun fetch(): Single<KycStatusUpdatedModel> = getKycStatus()

    fun getKycStatus(): Single<KycStatusUpdatedModel> =
        ApiRequests.request(KycStatusUpdatedModel::class.java, "get-kyc-status")
            .microservice(MICROSERVICE)
            .version("1.0")
            .build()

    /** The user's KYC status, again each time the service changes it. */
    fun observeKycStatusUpdated(): Flowable<KycStatusUpdatedModel> =
        ApiEvents.event(KycStatusUpdatedModel::class.java, "kyc-status-updated")
            .microservice(MICROSERVICE)
            .version("1.0")
            .build()

    /** The account's verification state at the start of the KYC screens. */
    fun getVerificationInitData(): Single<VerificationInitData> =
        ApiRequests.request(VerificationInitData::class.java, "get-verification-init-data")
            .microservice(MICROSERVICE)
            .version("1.0")
            .build()

    /** The account's verification level, each time it changes. */
    fun observeVerificationLevelChanged(): Flowable<VerificationLevelData> =
        ApiEvents.event(VerificationLevelData::class.java, "verification-level-changed")
            .microservice(MICROSERVICE)
            .version("1.0")
            .build()

    /** Each choice the service asks the user to make to meet a verification requirement. */
    fun observeRequirementChoice(): Flowable<com.quavenor.core.microservices.kyc.response.restriction.KycRequirementChoice> =
        ApiEvents.event(com.quavenor.core.microservices.kyc.response.restriction.KycRequirementChoice::class.java, "kyc-requirement-choice")
            .microservice(MICROSERVICE)
            .version("1.0")
            .build()

    /** The account's KYC restrictions, each time they change. */
    fun observeRestrictionsChanged(): Flowable<KycRestrictionDataChanged> =
        ApiEvents.event(KycRestrictionDataChanged::class.java, "kyc-restrictions-changed")
            .microservice(MICROSERVICE)
            .version("1.0")
            .build()

    /**
     * The kinds of proof of address the user may upload for the country [countryId] (null while
     * the step names none): the service's document types of an address check.
     */
    fun getPoaDocumentTypes(countryId: Long?): Single<com.quavenor.core.microservices.kyc.response.document.PoaDocumentTypesResult> =
        ApiRequests.request(com.quavenor.core.microservices.kyc.response.document.PoaDocumentTypesResult::class.java, "get-document-types")
            .microservice(MICROSERVICE)
            .param("poa", "verification_type")
            .param(countryId, "country_id")
            .version("1.0")
            .apply { isCacheable = false }
            .build()

    /** The user's latest documents of each kind ("get-kyc-documents"). */
    fun getDocuments(): Single<com.quavenor.core.microservices.kyc.response.document.KycDocumentsResult> =
        ApiRequests.request(com.quavenor.core.microservices.kyc.response.document.KycDocumentsResult::class.java, "get-kyc-documents")
            .microservice(MICROSERVICE)
            .version("1.0")
            .apply { isCacheable = false }
            .build()

    /** What the service takes as documents of [type] ("get-document-settings"). */
    fun getDocumentSettings(type: com.quavenor.core.microservices.kyc.response.VerificationType): Single<com.quavenor.core.microservices.kyc.response.document.DocumentSettings> =
        ApiRequests.request(com.quavenor.core.microservices.kyc.response.document.DocumentSettings::class.java, "get-document-settings")
            .microservice(MICROSERVICE)
            .param(type, "type")
            .version("1.0")
            .apply { isCacheable = false }
            .build()

    /** Which provider checks the user's documents of [type] (proof of identity or of address). */
    fun loadVerifications(type: com.quavenor.core.microservices.kyc.response.VerificationType): Single<com.quavenor.core.microservices.kyc.response.document.provider.VerificationProviderResponse> =
        ApiRequests.request(com.quavenor.core.microservices.kyc.response.document.provider.VerificationProviderResponse::class.java, "get-verification-provider")
            .microservice(MICROSERVICE)
            .param(type, "type")
            .version("1.0")
            .apply { isCacheable = false }
            .build()

    /** Tells the service why the verification is asked for now (such as a deposit's AML check). */
    fun sendVerificationContext(context: KycVerificationContext): Completable =
        ApiRequests.request(Any::class.java, "set-verification-context")
            .microservice(MICROSERVICE)
            .param(context, "context")
            .version("1.0")
            .build()
            .ignoreElement()

    /** The verification steps of the customer whose id [customer] holds ([getCustomerSteps]). */
    fun load(customer: kyc.FeatureValue): Single<List<KycCustomerStep>> = getCustomerSteps(customer.value)

    /** The verification steps of customer [customerId]. */
    fun getCustomerSteps(customerId: Long): Single<List<KycCustomerStep>> =
        ApiRequests.create<List<KycCustomerStep>>("get-customer-steps")
            .microservice(MICROSERVICE)
            .param(customerId, "customer_id")
            .version("1.0")
            .build()

    /** The verification steps of customer [customerId], each time they change. */
    fun getCustomerStepsUpdated(customerId: Long): Flowable<List<KycCustomerStep>> =
        EventBuilder<List<KycCustomerStep>>(object : TypeToken<List<KycCustomerStep>>() {}.type, "customer-steps-updated")
            .microservice(MICROSERVICE)
            .param(customerId, "customer_id")
            .version("1.0")
            .build()

    /**
     * Hands the auth service's answer about a phone's country on to this service: a refused
     * [result] goes on unchanged with no request; otherwise the service is told the verification
     * ([VerifyResult.sid]) and, once it answered, [result] goes on.
     */
    fun requestCountryInfo(result: authresult.VerifyResult): Single<authresult.VerifyResult> =
        if (!result.isSuccess) {
            Single.just(result)
        } else {
            ApiRequests.request(Any::class.java, "request-country-info")
                .microservice(MICROSERVICE)
                .param(result.sid, "verification_id")
                .version("1.0")
                .build()
                .map { result }
        }

    /** Confirms the verification [code] with the access [token] the auth service gave for it. */
    fun confirm(code: String, token: String): Single<Any> =
        ApiRequests.request(Any::class.java, "confirm-code")
            .microservice(MICROSERVICE)
            .param(code, "code")
            .param(token, "token")
            .version("1.0")
            .build()

    /**
     * Tells this service that the phone code [code] is about to be checked; answers the code to
     * send to the auth service once this service has it.
     */
    fun sendCode(code: String): Single<String> =
        ApiRequests.request(Any::class.java, "send-code")
            .microservice(MICROSERVICE)
            .param(code, "code")
            .version("1.0")
            .build()
            .map { code }

    /** Sends the profile fields of [params] (a null field is not changed). */
    fun updateProfile(params: com.quavenor.core.microservices.kyc.UserProfileParams): Single<com.quavenor.core.microservices.kyc.response.UpdateProfileResult> =
        ApiRequests.request(com.quavenor.core.microservices.kyc.response.UpdateProfileResult::class.java, "update-profile")
            .microservice(MICROSERVICE)
            .param(params.firstName, "first_name")
            .param(params.lastName, "last_name")
            .param(params.middleName, "middle_name")
            .param(params.nationality, "nationality")
            .param(params.city, "city")
            .param(params.address, "address")
            .param(params.state, "state")
            .param(params.postalCode, "postal_code")
            .param(params.countryId, "country_id")
            .param(params.citizenshipId, "citizenship_id")
            .param(params.notPep, "not_pep")
            .param(params.notUsCitizen, "not_us_citizen")
            .param(params.notUsTaxResident, "not_us_tax_resident")
            .version("1.0")
            .build()

    /** Sends [phone] as the user's phone number, the one the profile steps ask for. */
    fun changePhone(phone: String): Single<Any> =
        ApiRequests.request(Any::class.java, "change-phone")
            .microservice(MICROSERVICE)
            .param(phone, "phone")
            .version("1.0")
            .build()

    /** The profile fields the verification asks for now (they change as the profile is filled, so the answer is not kept). */
    fun getProfileFields(): Single<ProfileFieldsResponse> =
        ApiRequests.request(ProfileFieldsResponse::class.java, "get-profile-fields")
            .microservice(MICROSERVICE)
            .version("1.0")
            .apply { isCacheable = false }
            .build()
}
