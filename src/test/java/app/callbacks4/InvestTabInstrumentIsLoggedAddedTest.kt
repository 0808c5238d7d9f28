package app.callbacks4

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * An invest asset tapped in the room's asset list (which lists it as a plain asset) opens with its instrument: once the
 * instrument has the terms the server lists, its adding is logged through first-commit SwitchedAction kind 0 (the success
 * callback of first-commit InvestInstrumentCreator).
 */
@RunWith(RobolectricTestRunner::class)
class InvestTabInstrumentIsLoggedAddedTest {

    @Test
    fun addedInvestInstrumentIsLogged() {
        ServerRequest.forget("get-instruments")
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        dropRequests("get-instruments")
        try {
            tapAssetInList(controller.get(), """{"assetId":3163,"instrumentType":"INVEST_INSTRUMENT","name":"MSFT"}""")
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
