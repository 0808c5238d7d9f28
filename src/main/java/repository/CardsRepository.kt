package repository

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.util.Optional
import io.reactivex.Completable
import io.reactivex.Flowable

/** The user's cards under verification: their live list, one card of it, and sending a card's check. */
interface CardsRepository {
    /** Sends the verification of [card] (its upload [uuid] and [acquisitionStatus]); the list then shows its new status. */
    fun verifyCard(card: VerifyCard, uuid: String, acquisitionStatus: String): Completable

    /** The card with [cardId], empty while the list has none; again on each change. */
    fun observeCard(cardId: Long): Flowable<Optional<VerifyCard>>

    /** The cards, again on each change. */
    fun observeCards(): Flowable<List<VerifyCard>>
}
