package com.quavenor.portfolio.fragment

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.WebSocketHandler
import java.util.Queue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The trade room's small portfolio panel follows the portfolio service's order state of the signed-in account: the
 * app subscribes to it for the account's balance and user, and for the instrument types that are on.
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomFollowsOrdersOfTheAccountsBalanceTest {

    private val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    private fun orderSubscriptions(): List<JsonObject> = pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
        .filter { it.get("name").asString == "subscribeMessage" && it.getAsJsonObject("body").get("name").asString == "portfolio.orders-state" }
        .map { it.getAsJsonObject("body").getAsJsonObject("params") }
        .filter { params -> params.getAsJsonArray("instrument_types").any { it.asString == "MARGIN_CFD_INSTRUMENT" } }

    @Test
    fun roomSubscribesToTheOrdersOfTheAccountsBalance() {
        // The server's features turn the CFDs on.
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("margin-cfd", Feature("margin-cfd", "enabled", null, null)) })
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val end = System.currentTimeMillis() + 5000
        while (orderSubscriptions().isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper().also { Thread.sleep(20) }
        val account = CoreServices.account()
        // The last subscription for the CFDs is the one the app keeps.
        val params = orderSubscriptions().last()
        assertEquals(account.balanceId, params.get("user_balance_id").asLong)
        assertEquals(account.userId, params.get("user_id").asLong)
    }
}
