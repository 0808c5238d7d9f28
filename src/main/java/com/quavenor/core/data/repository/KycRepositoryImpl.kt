/*
 * Serves KYC state as Rx streams built on two live-stream suppliers that are created lazily, along
 * with queries for customer steps and a trade-restriction view of the selected balance. Document
 * status, user status and verification status all come from the primary supplier's stream, and
 * verification init data comes from the secondary one. Customer steps are fetched once, after an
 * optional context upload, and are then followed by updates for the same customer ID.
 */
package com.quavenor.core.data.repository

import app.account.KycRepository
import app.account.TradeRestrictionData
import app.account.VerifyInitDataMutator
import app.balance.BalanceMediator
import app.di.providers.FeaturesProvider
import app.kyc.KycRequests
import app.kycflow.KycFlowSelector
import auth.AuthSession
import com.quavenor.core.microservices.kyc.response.KycVerificationContext
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.util.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class KycRepositoryImpl(
    val requests: KycRequests,
    private val authManager: AuthSession,
    private val kycFlowSelector: KycFlowSelector,
    private val features: FeaturesProvider
) : KycRepository {
    /**
     * Created on the first getLiveStream call, so features.isStatelessKyc() is read only then.
     * Kotlin's default lazy is synchronized, so concurrent first calls build a single supplier
     * that every later stream shares.
     */
    private val primarySupplier = lazy<RxLiveStreamSupplier<KycStatusUpdatedModel>> {
        KycStatusStreamSupplier(authManager, requests, features.isStatelessKyc())
    }

    /**
     * Built lazily in the same way, on the first call to getSecondaryLiveStream or
     * observeVerificationInitData.
     */
    private val secondarySupplier = lazy<RxLiveStreamSupplier<VerifyInitDataMutator>> { VerificationInitStreamSupplier(requests) }

    override fun getLiveStream(): Flowable<KycStatusUpdatedModel> = primarySupplier.value.stream()

    override fun getSecondaryLiveStream(): Flowable<VerifyInitDataMutator> = secondarySupplier.value.stream()

    /**
     * Mutators whose initData is null become empty Flowables, so subscribers receive only non-null
     * init data and never a placeholder.
     */
    override fun observeVerificationInitData(): Flowable<VerificationInitData> =
        getSecondaryLiveStream().flatMap { VerificationInitMapper.transform(it) }

    override fun observeKycCustomerSteps(context: KycVerificationContext?): Flowable<KycAuthStepsModel> {
        // With no context, an already-completed Completable lets the chain go straight on to the
        // customer-ID lookup.
        val contextUpdate = if (context != null) requests.sendVerificationContext(context) else Completable.complete()
        // cache() runs the customer-ID lookup once and replays its result, so the initial fetch
        // and the update stream both use the same ID.
        val customerId = kycFlowSelector.getCustomerId().cache()
        // This subscribes only when concatWith reaches it, which is after the initial steps Single
        // has emitted, so updates always follow the first snapshot.
        val customerStepsUpdatedStream = customerId.toFlowable().flatMap(requests::getCustomerStepsUpdated)
        // current steps once the context is sent, then the updates for the same customer
        return contextUpdate.toSingleDefault("")
            .flatMap { customerId }
            .flatMap { id -> requests.getCustomerSteps(id) }
            .toFlowable()
            .concatWith(customerStepsUpdatedStream)
            .map(KycAuthStepsModel::from)
    }

    /**
     * An error anywhere in the chain (context upload, ID lookup, fetch or updates) is replaced by
     * one Optional.empty, after which the stream completes.
     */
    override fun observeCustomerStepsOrEmpty(): Flowable<Optional<KycAuthStepsModel>> =
        observeKycCustomerSteps(null).map { Optional.of(it) }.onErrorReturnItem(Optional.empty())

    /**
     * Emits only the step list, without the rest of the model. Every step whose status is in
     * skipStepWithStatus is dropped, and an empty skip list keeps all steps.
     */
    override fun observeStepsSkippingStatus(skipStepWithStatus: List<KycCustomerStepStatus>) =
        observeKycCustomerSteps(null).map { stepsModel ->
            stepsModel.steps.filterNot { step ->
                step.status in skipStepWithStatus
            }
        }

    override fun observeDocumentStatus() =
        getLiveStream().map(KycStatusUpdatedModel::kycStatus)

    override fun observeStatus() =
        getLiveStream().map(KycStatusUpdatedModel::userStatus)

    /**
     * The when is exhaustive over the enum, and each user status maps to the verification status
     * of the same name.
     */
    override fun observeVerificationStatus() =
        observeStatus().map { userStatus ->
            when (userStatus) {
                KycUserStatus.VERIFIED -> KycVerificationStatus.VERIFIED
                KycUserStatus.NOT_VERIFIED -> KycVerificationStatus.NOT_VERIFIED
                KycUserStatus.ON_REVIEW -> KycVerificationStatus.ON_REVIEW
                KycUserStatus.UNKNOWN -> KycVerificationStatus.UNKNOWN
            }
        }

    /**
     * Each newly selected balance yields exactly one TradeRestrictionData. ALLOW_TRADING gives
     * (false, null), and the other two types are restricted, with FULL or CONFIRMATION_REQUIRED as
     * the process type.
     */
    override fun observeVerificationData(): Flowable<TradeRestrictionData> =
            BalanceMediator.instance.balances.observeSelectedBalance()
                .switchMap { balance ->
                    Flowable.just(
                        when (balance.verifyRestriction) {
                            VerifyRestrictionType.ALLOW_TRADING -> TradeRestrictionData(false, null)
                            VerifyRestrictionType.NOT_VERIFIED -> TradeRestrictionData(true, VerificationProcessType.FULL)
                            VerifyRestrictionType.VERIFICATION_REQUIRED -> TradeRestrictionData(true, VerificationProcessType.CONFIRMATION_REQUIRED)
                        }
                    )
                }

    override fun getProfileFields(): Single<ProfileFieldsResponse> = requests.getProfileFields()

    /**
     * Holds the lambda given to flatMap in observeVerificationInitData.
     */
    private object VerificationInitMapper {
        val transform: (VerifyInitDataMutator) -> Flowable<VerificationInitData> = { data ->
            val initData = data.initData
            if (initData != null) {
                Flowable.just(initData)
            } else {
                Flowable.empty()
            }
        }
    }
}
