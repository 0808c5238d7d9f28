package com.quavenor.bririlix.repository

import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.VerifyCard

/** The verification [status] the app last saw for the card [cardId], kept to tell when it changes. */
data class VerifyStatus(val cardId: Long, val status: CardStatus) {
    companion object {
        /** The status [card] has now. */
        @JvmStatic
        fun fromCard(card: VerifyCard): VerifyStatus = VerifyStatus(card.id, card.status)
    }
}
