package cards

import com.quavenor.bririlix.data.VerifyCard
import io.reactivex.Flowable

/** The user's cards that need or went through verification. */
interface VerifyCardsRepository {
    /** The cards, again on each change. */
    fun observeCards(): Flowable<List<VerifyCard>>
}
