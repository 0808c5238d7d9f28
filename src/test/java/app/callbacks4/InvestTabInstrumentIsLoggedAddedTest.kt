package app.callbacks4

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * An invest asset opened in the trade room: once its instrument has the terms the server lists, its adding is logged
 * through first-commit SwitchedAction kind 0 (the success callback of first-commit InvestInstrumentCreator).
 */
@RunWith(RobolectricTestRunner::class)
class InvestTabInstrumentIsLoggedAddedTest {

    @Test
    fun addedInvestInstrumentIsLogged() {
        ServerRequest.forget("get-instruments")
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        dropRequests("get-instruments")
        try {
            TabHelper.getInstance().openAsset(InvestAsset(3163, name = "MSFT"), true)
            answerRequest("get-instruments", """{"instruments":[{"key":"3163-a","spread":0.2,"activeId":3163,"isHidden":false}]}""")

            val deadline = System.currentTimeMillis() + 5_000
            while (ShadowLog.getLogsForTag(CfdInstrumentManager.TAG).none { it.msg == "Success adding invest instrument" } &&
                System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertTrue(ShadowLog.getLogsForTag(CfdInstrumentManager.TAG).any { it.msg == "Success adding invest instrument" })
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
