package source

import com.google.gson.JsonParser
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import portfolio.support.PortfolioStoreHolder
import java.util.Queue
import java.util.concurrent.TimeUnit

/** An open position that the portfolio service answers over the socket reaches the portfolio's list and the horizontal portfolio's stats. */
@RunWith(RobolectricTestRunner::class)
class ServerPositionReachesPortfolioListTest {

    @Test
    fun serverPositionAppearsInThePortfolioList() {
        val list = PortfolioProvider.Default.observePortfolio().test()

        // The portfolio asked the server for its positions; the socket answers that request.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val request = awaitRequest(pending, "portfolio.get-positions")
        WebSocketHandler.handleText(
            """{"name":"positions","request_id":"$request","msg":{"positions":[""" +
                """{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}}""",
            false
        )

        list.awaitCount(1, { Thread.sleep(20) }, 5000)
        assertEquals(listOf("77"), list.values().last().map { (it as com.quavenor.portfolio.position.Position).id })
        // The horizontal portfolio's store counts it as a margin position.
        assertTrue(PortfolioStoreHolder.store.observedState.timeout(5, TimeUnit.SECONDS).blockingFirst().hasMarginPositions)
    }

    private fun awaitRequest(pending: Queue<*>, name: String): String {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (System.nanoTime() < end) {
            pending.map { JsonParser.parseString(it as String).asJsonObject }
                .firstOrNull { it.getAsJsonObject("msg").get("name").asString == name }
                ?.let { return it.get("request_id").asString }
            Thread.sleep(20)
        }
        throw AssertionError("no $name request was sent")
    }
}
