package app.cardverification

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.bririlix.status.CardSideVerificationViewModel
import com.quavenor.bririlix.status.model.CardSide

/** Makes the verification model of one side of a card. */
interface ContextLifecycleHandler {
    fun create(cardSide: CardSide, verifyCard: VerifyCard): CardSideVerificationViewModel
}
