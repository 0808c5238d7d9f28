package app.account

import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/**
 * The user's trading session as the trade screens read it: the restrictions on trading with the
 * selected balance, and the changes of the session itself.
 */
interface Session2 {
    /** Whether the selected balance may trade, and which verification lifts a restriction; again on each change. */
    fun observeRestrictions(): Flowable<TradeRestrictionData>

    /** Each change of the session (a new login, a logout), as the session's state. */
    fun sessionChanges(): Flowable<Any>

    /** The user's verification state (its level and restrictions), again on each change. */
    fun observeStatus(): Flowable<VerificationInitData>

    /**
     * The identity-check step the user is at, empty when none is pending, again on each change;
     * [stepType] and [countryId], when given, narrow it to that step type and country.
     */
    fun observeState(stepType: KycStepType? = null, countryId: Long? = null): Flowable<Optional<KycCustomerStep>>

    /** [observeState] as the compiled callers call it: bit i of the last Int set = argument i takes its default. */
    object Defaults {
        @JvmStatic
        fun observeState(session: Session2, stepType: KycStepType?, countryId: Long?, mask: Int): Flowable<Optional<KycCustomerStep>> =
            session.observeState(
                if (mask and 1 != 0) null else stepType,
                if (mask and 2 != 0) null else countryId,
            )
    }
}
