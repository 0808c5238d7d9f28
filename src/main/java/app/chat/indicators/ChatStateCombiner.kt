/*
 * Builds a ChatState from the ban map, the user's trading volume and the first required volume. An
 * empty required list yields a null amount, which is passed through CoreExt.orZero.
 */
package app.chat.indicators

import app.core.CoreExt
import com.quavenor.chat.ChatState
import com.quavenor.core.microservices.chat.response.RequiredTradingVolume

class ChatStateCombiner : (Map<String, Boolean>, Double, List<RequiredTradingVolume>) -> ChatState {
    override fun invoke(
        banStatus: Map<String, Boolean>,
        userTradingVolume: Double,
        requiredTradingVolume: List<RequiredTradingVolume>
    ): ChatState {
        return ChatState(banStatus, userTradingVolume, CoreExt.orZero(requiredTradingVolume.firstOrNull()?.amount))
    }
}
