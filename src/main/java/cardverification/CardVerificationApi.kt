package cardverification

import com.quavenor.bririlix.data.InitJumioCardVerificationDocument
import com.quavenor.bririlix.data.VerifyCard
import io.reactivex.internal.operators.single.l
import vo.f
import vo.r_2

/**
 * Card verification requests. loadCards and initJumioVerification take a user id, while
 * acquireCard takes the card id as a string.
 */
interface CardVerificationApi {

    fun loadCards(id: Long) : r_2<List<VerifyCard>>

    fun observeUpdates() : f<Any>

    fun observeCardUpdates() : f<VerifyCard>

    fun acquireCard(cardId: String, status: String) : l

    fun initJumioVerification(userId: Long) : r_2<InitJumioCardVerificationDocument>
}
