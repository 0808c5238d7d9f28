/*
 * Declares the backend calls the card repository uses: an initial load by user id, a general
 * update stream, a single-card update stream, card acquisition returning a status, and a Jumio
 * verification start.
 */
package cardverification

import com.quavenor.bririlix.data.InitJumioCardVerificationDocument
import com.quavenor.bririlix.data.VerifyCard
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.Flowable
import io.reactivex.Single

interface CardVerificationApi {

    fun loadCards(id: Long) : Single<List<VerifyCard>>

    fun observeUpdates() : Flowable<Any>

    fun observeCardUpdates() : Flowable<VerifyCard>

    fun acquireCard(cardId: String, status: String) : Single<com.quavenor.bririlix.data.CardStatus>

    fun initJumioVerification(userId: Long) : Single<InitJumioCardVerificationDocument>
}
