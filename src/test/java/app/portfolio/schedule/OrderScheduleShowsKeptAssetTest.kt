/*
 * Stores an asset in AssetRepository. It builds a dynamic proxy Order that names that asset's id
 * and instrument type, and shows a MarketOnOpenCreatedPopup for it. The one OrderScheduleFragment
 * that opens must hold the very asset instance that was stored. The popup's dialog is dismissed at
 * the end.
 */
package app.portfolio.schedule

import app.dispatch.AssetRepository
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.popups_api.MarketOnOpenCreatedPopup
import com.quavenor.portfolio.position.Order
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** The market-on-open popup's schedule screen finds the order's asset in the app's asset repository (the trading component's asset provider). */
@RunWith(RobolectricTestRunner::class)
class OrderScheduleShowsKeptAssetTest {

    @Test
    fun scheduleScreenGetsTheOrdersAsset() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val asset = Asset(1861, InstrumentType.CFD_INSTRUMENT, name = "EUR/USD")
        // blockingAwait makes sure the insert has finished before the popup looks the asset up.
        AssetRepository.insertAsset(asset).blockingAwait()
        // Only the asset id and instrument type are answered; every other method returns a default
        // that fits its return type.
        val order = Proxy.newProxyInstance(Order::class.java.classLoader, arrayOf(Order::class.java)) { _, method, _ ->
            when (method.name) {
                "getAssetId" -> 1861
                "getInstrumentType" -> InstrumentType.CFD_INSTRUMENT
                else -> when (method.returnType) {
                    // Primitive return types get zero or false rather than null, because a proxy
                    // returning null for a primitive throws a NullPointerException.
                    Int::class.javaPrimitiveType -> 0
                    Long::class.javaPrimitiveType -> 0L
                    Double::class.javaPrimitiveType -> 0.0
                    Boolean::class.javaPrimitiveType -> false
                    else -> null
                }
            }
        } as Order

        PopupRepositoryImpl.instance.showPopup(MarketOnOpenCreatedPopup(order)).subscribe()
        ShadowLooper.idleMainLooper()

        // single fails if no schedule fragment or more than one is attached.
        val schedule = room.supportFragmentManager.fragments.filterIsInstance<OrderScheduleFragment>().single()
        // assertSame requires the stored instance itself, not an equal copy.
        assertSame(asset, schedule.asset)
        // The user closes it, so the app-wide popup queue is free for the next room.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
