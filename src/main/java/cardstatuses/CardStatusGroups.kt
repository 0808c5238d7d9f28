package cardstatuses

import com.quavenor.bririlix.data.CardStatus

/** Card statuses taken together. */
object CardStatusGroups {

    /** The statuses of a card whose verification is under way. */
    @JvmField
    val pending: Set<CardStatus> = setOf(CardStatus.VERIFY_PENDING, CardStatus.CALLBACK_WAIT)

    /** The statuses whose card is marked in the cards list: those whose verification is under way. */
    @JvmField
    val markedStatuses: Set<CardStatus> = pending
}
