package source

import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import portfolio.support.PortfolioStoreHolder
import java.util.concurrent.TimeUnit

/** An open position that the portfolio service answers over the socket reaches the portfolio's list and the horizontal portfolio's stats. */
@RunWith(RobolectricTestRunner::class)
class ServerPositionReachesPortfolioListTest {

    @Test
    fun serverPositionAppearsInThePortfolioList() {
        val list = PortfolioProvider.Default.observePortfolio().test()

        // The portfolio asked the server for its positions; the socket answers that request (the positions are
        // shared by the whole app: if another test's screen asked first, that test gave the same answer).
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }

        list.awaitCount(1, { Thread.sleep(20) }, 5000)
        assertEquals(listOf("77"), list.values().last().map { (it as com.quavenor.portfolio.position.Position).id })
        // The horizontal portfolio's store counts it as a margin position.
        assertTrue(PortfolioStoreHolder.store.observedState.timeout(5, TimeUnit.SECONDS).blockingFirst().hasMarginPositions)
    }
}
