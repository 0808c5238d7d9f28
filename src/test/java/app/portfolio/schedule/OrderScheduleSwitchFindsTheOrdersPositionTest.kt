/*
 * Opens the trade room, fills the cached portfolio with one open position through a canned server
 * answer, and then shows the market-on-open popup for an Order proxy whose id and active id match
 * that position. When the popup's schedule fragment appears, the test clicks its switch button,
 * which makes the fragment look up the order's position. The test passes when the fragment logs
 * nothing under its tag. The position must be in the cache before the click, which is why the test
 * waits for the cache to emit first.
 */
package app.portfolio.schedule

import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.popups_api.MarketOnOpenCreatedPopup
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Order
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** The market-on-open schedule's switch button looks up the order's open position (FunctionAdapter 7) without an error. */
@RunWith(RobolectricTestRunner::class)
class OrderScheduleSwitchFindsTheOrdersPositionTest {

    @Test
    fun switchFindsTheOrdersPosition() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Subscribes a test observer to the cached positions before the answer is sent, so the
        // emission that the answer causes is counted by awaitCount.
        val positions = PortfolioProvider.CachedPortfolioProvider.positions.test()
        // runCatching swallows a failure of answerRequest, so the test carries on to the wait
        // below either way.
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        // Waits for at least one emission, checking every 20 ms, for at most 5000 ms.
        positions.awaitCount(1, { Thread.sleep(20) }, 5000)
        // The proxy answers every Order getter by its return type. The instrument type getter
        // gives MARGIN_CFD_INSTRUMENT, every long getter gives 77 (the position's id), every int
        // getter gives 5 (its active_id), doubles give 0.0, booleans give false and everything
        // else gives null.
        val order = Proxy.newProxyInstance(Order::class.java.classLoader, arrayOf(Order::class.java)) { _, method, _ ->
            if (method.name == "getInstrumentType") InstrumentType.MARGIN_CFD_INSTRUMENT else when (method.returnType) {
                Long::class.javaPrimitiveType -> 77L
                Int::class.javaPrimitiveType -> 5
                Double::class.javaPrimitiveType -> 0.0
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as Order
        // subscribe() starts showing the popup, and idling the main looper then runs the fragment
        // transaction, so the schedule fragment exists on the next line.
        PopupRepositoryImpl.instance.showPopup(MarketOnOpenCreatedPopup(order)).subscribe()
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one schedule fragment sits at the activity's top level.
        val schedule = room.supportFragmentManager.fragments.filterIsInstance<OrderScheduleFragment>().single()

        schedule.binding.switchButton.performClick()
        // The sleep gives work started by the click time to post back, and idling then runs what
        // it posted before the log is read.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()

        // Comparing against an empty list means a failure prints the messages that were logged.
        assertEquals(emptyList<Any>(), ShadowLog.getLogsForTag("MarketOnOpenCreatedFragment").map { it.msg })
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
