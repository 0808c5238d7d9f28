/*
 * Statuses that the card warning's count excludes as pending.
 */
package cardverification

import com.quavenor.bririlix.data.CardStatus

object PendingCardStatuses {

    val pendingStatuses = listOf(CardStatus.CALLBACK_WAIT, CardStatus.VERIFY_PENDING)
}
