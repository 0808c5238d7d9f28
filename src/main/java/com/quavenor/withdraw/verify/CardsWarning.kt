package com.quavenor.withdraw.verify

import com.quavenor.bririlix.data.VerifyCard

/**
 * The user's [cards] that still wait for verification keep them from paying out;
 * [forAllMethods] when the restriction holds for every method, not just the chosen one.
 */
data class CardsWarning(
    val cards: List<VerifyCard>,
    val forAllMethods: Boolean,
) : VerificationWarning {
    override val type: VerificationWarningType
        get() = VerificationWarningType.CARDS_WARNING
}
