package app.cardimage

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.bririlix.status.model.CardSide

/** Where a card image comes from: the [side] of the card [card] that is being verified. */
data class CardImageSource(val card: VerifyCard, val side: CardSide)
