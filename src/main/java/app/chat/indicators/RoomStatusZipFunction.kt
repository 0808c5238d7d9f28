package app.chat.indicators

import com.quavenor.chat.ChatState
import com.quavenor.core.microservices.chat.response.RequiredTradingVolume
import io.reactivex.functions.Function3

/**
 * Zips the answers of the ban status, trading volume and required trading volume requests into
 * one chat state through [combiner].
 */
class RoomStatusZipFunction(@JvmField val combiner: RoomStatusCombiner) : Function3<Any?, Any?, Any?, ChatState> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(banStatus: Any?, tradingVolume: Any?, requiredVolume: Any?): ChatState =
        combiner(
            banStatus as Map<String, Boolean>,
            tradingVolume as Double,
            requiredVolume as List<RequiredTradingVolume>
        )
}
