/*
 * Keeps one stream of the user's cards as a fold of list-replacing functions. The initial load
 * seeds it, each general update event reloads the list, each single-card update patches it, and
 * verifyCard pushes status changes through the mutations processor.
 */
package cardverification

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.CoreServices
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.flowable.FlowableSkip
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import repository.CardsRepository
import auth.SocketConnectionState
import io.reactivex.Flowable

class CardVerificationRepository (
    private val requests : CardVerificationApi,
    private val socketManager: SocketConnectionState
) : CardsRepository {

    /**
     * The body runs on first access, after mutations has been initialized, so the merge below gets
     * a non-null processor.
     */
    private val streamSupplier by lazy {
        val initialCards = requests.loadCards(CoreServices.account().userId).toFlowable().share()
        val eventsStream = requests.observeUpdates()
            .switchMap {
                initialCards
            }
        // Обновление карты заменяет карту с тем же id в списке
        val cardsUpdatesStream = requests.observeCardUpdates()
            .map { card ->
                { cards: List<VerifyCard> -> cards.map { if (it.id == card.id) card else it } }
            }
        // concatWith subscribes to the merged updates only once the initial load has completed.
        val initialCardsStream = initialCards.map { cards -> { _: List<VerifyCard> -> cards } }
            .concatWith(Flowable.merge(eventsStream.map { cards -> { _: List<VerifyCard> -> cards } }, cardsUpdatesStream, mutations))
            .scan(emptyList<VerifyCard>(), ListCombiner(ListMutator()))
        // FlowableSkip drops that empty seed.
        socketManager.observe("Verify cards", FlowableSkip(initialCardsStream, 1), 1, TimeUnit.MINUTES)
    }

    /**
     * Fed only by verifyCard; a PublishProcessor delivers only to current subscribers.
     */
    private val mutations = PublishProcessor.create<(List<VerifyCard>) -> List<VerifyCard>>()

    override fun verifyCard(card: VerifyCard, uuid: String, acquisitionStatus: String): io.reactivex.Completable =
        CompletableFromSingle(requests.acquireCard(uuid, acquisitionStatus)
            .doOnSuccess { status ->
                mutations.onNext(
                    CardReplacer(
                        repository = this,
                        card = card,
                        status = status
                    )
                )
            })

    override fun observeCard(cardId: Long): Flowable<com.quavenor.core.util.Optional<VerifyCard>> =
        streamSupplier.map(
            CardFinder(
                cardId
            )
        )

    override fun observeCards(): Flowable<List<VerifyCard>> =
        streamSupplier
}
