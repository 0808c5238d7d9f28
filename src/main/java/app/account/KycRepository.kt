package app.account

import com.quavenor.core.data.repository.KycAuthStepsModel
import com.quavenor.core.data.repository.KycCustomerStepStatus
import com.quavenor.core.data.repository.KycStatusUpdatedModel
import com.quavenor.core.data.repository.KycUserStatus
import com.quavenor.core.data.repository.KycVerificationStatus
import com.quavenor.core.microservices.kyc.response.KycVerificationContext
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.kyc.response.step.KycStepState
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import io.reactivex.Single

/** The user's identity check (KYC): its status, steps, restrictions and profile fields. */
interface KycRepository : repos.KycRepository {
    /** The KYC status, again on each change. */
    fun getLiveStream(): Flowable<KycStatusUpdatedModel>

    /** The verification state at the start, then its changes. */
    fun getSecondaryLiveStream(): Flowable<VerifyInitDataMutator>

    /** The account's verification state as [getSecondaryLiveStream] brings it at the start (its changes carry none). */
    fun observeVerificationInitData(): Flowable<VerificationInitData>

    /** The customer's steps, after [context] (when given) is sent to the service. */
    fun observeKycCustomerSteps(context: KycVerificationContext?): Flowable<KycAuthStepsModel>

    fun observeCustomerStepsOrEmpty(): Flowable<Optional<KycAuthStepsModel>>

    /** The steps, less those whose status is in [skipStepWithStatus]. */
    fun observeStepsSkippingStatus(skipStepWithStatus: List<KycCustomerStepStatus>): Flowable<List<KycCustomerStep>>

    fun observeDocumentStatus(): Flowable<KycStepState>

    fun observeStatus(): Flowable<KycUserStatus>

    fun observeVerificationStatus(): Flowable<KycVerificationStatus>

    /** Whether the selected balance may trade, and which verification lifts it. */
    fun observeVerificationData(): Flowable<TradeRestrictionData>

    fun getProfileFields(): Single<ProfileFieldsResponse>
}
