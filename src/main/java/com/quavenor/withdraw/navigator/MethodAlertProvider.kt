package com.quavenor.withdraw.navigator

import app.withdrawnav.BalanceContext
import cardverification.getWarningText
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.microservices.withdraw.response.WithdrawMethodType
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.withdraw.verify.CardsWarning
import com.quavenor.withdraw.verify.VerificationWarning
import com.quavenor.withdraw.verify.VerificationWarningType
import com.quavenor.withdraw.verify.Warning

/**
 * Works out the warning a payout method shows instead of being chosen. Button modes: 0 only closes
 * the warning, 1 leads to the KYC step of the warning.
 */
class MethodAlertProvider {

    /**
     * The alert of [method], or null when it may be chosen: a disabled method shows the reason the
     * cashbox gives (none without a reason); a method held back by the user's unverified cards shows
     * the cards warning's title and text ([getWarningText]); a method held back by verification
     * restrictions shows the active KYC warning among [warnings], leading to the documents step.
     */
    fun alertFor(
        method: CommonBaseWithdrawMethod,
        type: WithdrawMethodType,
        context: BalanceContext,
        warnings: List<VerificationWarning>
    ): MethodAlertData? {
        if (method.isDisabled()) {
            val reason = method.disabledReason ?: return null
            return MethodAlertData(null, LazyString.from(reason), BUTTON_CLOSE, null)
        }
        // A cards warning holds back every method, or those whose billing restrictions ask for verified cards.
        val cardsWarning = warnings.firstOrNull { it is CardsWarning } as CardsWarning?
        if (cardsWarning != null && (cardsWarning.forAllMethods || method.billingRestrictions.orEmpty().any { it.restrictionId == RestrictionId.NEED_VERIFY_CARDS })) {
            val (title, text) = cardsWarning.getWarningText()
            return MethodAlertData(LazyString.from(title), LazyString.from(text), BUTTON_CLOSE, null)
        }
        if (!method.restrictions.isNullOrEmpty()) {
            val kycWarning = warnings.firstOrNull { it.isActive && it.type == VerificationWarningType.KYC_WARNING } ?: return null
            val warning = kycWarning as? Warning
            return MethodAlertData(
                LazyString.orNull(warning?.title),
                LazyString.from(warning?.description ?: warning?.title ?: ""),
                BUTTON_KYC,
                KycStepType.KYC_DOCUMENTS
            )
        }
        return null
    }

    companion object {
        const val BUTTON_CLOSE = 0
        const val BUTTON_KYC = 1
    }
}
