package repository

import app.kyc.KycRequests
import com.quavenor.core.CoreServices
import com.quavenor.core.data.repository.KycAuthStepsModel
import com.quavenor.core.data.repository.KycStatusUpdatedModel
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/** What the identity check's profile steps read besides the profile: the countries it names. */
interface KycRepository {
    /** The country with [countryId]; nothing while the profile names none. */
    fun getCountry(countryId: Long?): Flowable<Country>

    /** The signed-in user's identity-check steps, then their updates. */
    fun observeCustomerSteps(): Flowable<KycAuthStepsModel>

    /** The KYC status, then its changes. */
    fun observeState(): Flowable<Optional<KycStatusUpdatedModel>>

    /**
     * The next step of the identity check, the first that is not done, while [changeOrderSteps]
     * (the "kyc-change-order-steps" feature) is on; empty while it is off or every step is done.
     */
    fun observeNextStep(changeOrderSteps: Feature): Flowable<Optional<KycCustomerStep>>

    /** Reads the countries from the configuration service. */
    object Default : KycRepository {
        override fun getCountry(countryId: Long?): Flowable<Country> =
            if (countryId == null) Flowable.empty() else ConfigurationRequests.getCountry(countryId).toFlowable()

        /**
         * The app component's KYC repository ([com.quavenor.core.data.repository.KycRepositoryImpl]):
         * the steps of the customer that its KycFlowSelector names (the signed-in user), then their updates.
         */
        override fun observeCustomerSteps(): Flowable<KycAuthStepsModel> =
            (CoreServices.component().kycRepository() as app.account.KycRepository).observeKycCustomerSteps(null)

        override fun observeState(): Flowable<Optional<KycStatusUpdatedModel>> =
            KycRequests.getKycStatus().toFlowable()
                .concatWith(KycRequests.observeKycStatusUpdated())
                .map { Optional.of(it) }

        override fun observeNextStep(changeOrderSteps: Feature): Flowable<Optional<KycCustomerStep>> =
            if (!changeOrderSteps.isEnabled) {
                Flowable.just(Optional.empty())
            } else {
                observeCustomerSteps().map { model -> Optional.of(model.steps.firstOrNull { !it.isDone() }) }
            }
    }
}
