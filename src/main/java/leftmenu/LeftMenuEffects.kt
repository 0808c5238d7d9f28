package leftmenu

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.IQAccount
import com.quavenor.core.data.repository.KycAuthStepsModel
import com.quavenor.core.data.repository.KycStatusUpdatedModel
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.regulators.response.IxveLinApplicationStatus
import com.quavenor.core.util.Optional
import com.quavenor.islamic.data.IslamicAccountHidden
import warning.VerifyWarning

/** Builds the left menu's rows from what the menu observes. */
interface LeftMenuEffects {
    /**
     * The verification warning to show, empty when nothing needs verifying: from the KYC [kycState],
     * the user's [cards] and the [nextStep] of the identity check ([changeOrderSteps] is the
     * "kyc-change-order-steps" feature).
     */
    fun createVerification(
        userId: Long,
        hasRealBalance: Boolean,
        kycState: Optional<KycStatusUpdatedModel>,
        cards: List<VerifyCard>,
        nextStep: Optional<KycCustomerStep>,
        changeOrderSteps: Feature,
    ): Optional<VerifyWarning<*>>

    /** The menu's rows, in any order (the menu sorts them by [MenuItem.getOrder]). */
    fun createItems(
        header: MenuItem,
        userData: Pair<IQAccount, Optional<String>>,
        promoCodeEnabled: Boolean,
        promoCode: Optional<String>,
        proStatus: Optional<Pair<IxveLinApplicationStatus, IxveLinApplicationStatus>>,
        kycSteps: Optional<KycAuthStepsModel>,
        verification: Optional<VerifyWarning<*>>,
        islamic: Optional<IslamicAccountHidden>,
        eliteClub: Feature,
    ): List<MenuItem>
}
