/*
 * Builds the server calls for card verification. Three requests go through the core API provider
 * and two event streams through the event provider, all at version "1.0", and each request is
 * marked not cacheable. The lazy repository is made on first read and wraps this same object with
 * the default socket state, so its loads and events come through these methods.
 */
package cardverification

import auth.SocketConnectionState
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.InitJumioCardVerificationDocument
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.CoreServices
import io.reactivex.Flowable
import io.reactivex.Single
import repository.CardsRepository

/** The server's card verification requests and events ([CardVerificationApi]). */
object CardVerificationRequests : CardVerificationApi {

    /** The user's cards under verification, as the app keeps them: one [CardVerificationRepository] on these requests. */
    val repository: CardsRepository by lazy { CardVerificationRepository(this, SocketConnectionState.DEFAULT) }

    override fun loadCards(id: Long): Single<List<VerifyCard>> =
        CoreServices.apiProvider().create<List<VerifyCard>>("get-verify-cards").apply {
            version = "1.0"
            isCacheable = false
        }.param(id, "user_id").build()

    /**
     * Typed as Any, so the event carries no card; observeCardUpdates gives the changed card
     * itself.
     */
    override fun observeUpdates(): Flowable<Any> =
        CoreServices.eventProvider().create(Any::class.java, "verify-cards-changed").version("1.0").build()

    override fun observeCardUpdates(): Flowable<VerifyCard> =
        CoreServices.eventProvider().create(VerifyCard::class.java, "verify-card-changed").version("1.0").build()

    /**
     * Sends [status] for card [cardId] as acquisition_status; the answer is the card's resulting
     * status.
     */
    override fun acquireCard(cardId: String, status: String): Single<CardStatus> =
        CoreServices.apiProvider().create(CardStatus::class.java, "acquire-verify-card").apply {
            version = "1.0"
            isCacheable = false
        }.param(cardId, "card_id").param(status, "acquisition_status").build()

    /**
     * Asks the server to start a Jumio card verification for [userId].
     */
    override fun initJumioVerification(userId: Long): Single<InitJumioCardVerificationDocument> =
        CoreServices.apiProvider().create(InitJumioCardVerificationDocument::class.java, "init-card-verification").apply {
            version = "1.0"
            isCacheable = false
        }.param(userId, "user_id").build()
}
