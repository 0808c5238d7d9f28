/*
 * Robolectric test that opens the settings popup of a shared pending order and checks its amount
 * field, then taps the instrument field. After the feature flag, asset and link are set up as in
 * the other link tests, it answers "get-balances" with one USD balance of 100 and polls up to
 * eight seconds until the popup's first field has a non-empty value. It computes the expected text
 * itself: the calculator's last amount, falling back to the first amount for the selected
 * balance's currency, formatted without rounding. The finally block closes the popup and loads an
 * empty feature map.
 */
package com.quavenor.option_pending_orders.settings.ui

import amountcalc.AmountCalculatorComponent
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.passcode.FeatureStore
import app.dispatch.AssetRepository
import app.popup.PopupRepositoryImpl
import balance.BalanceMediator
import com.quavenor.activity.LanteRelActivity
import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.AmountFormatter
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderDirection
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderStatus
import com.quavenor.option_pending_orders.settings.ui.min_profit.MinProfitFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.tapComposedText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pending.link.UrlPendingOrderLinkBuilder
import java.math.BigDecimal

/**
 * The settings popup of a linked pending order shows the order's amount (placeorder's amount field: the calculator's
 * last amount, else its first one for the selected balance's currency, in that currency), and a tap on its instrument field opens the minimum
 * profit (PlaceOrderRouter.openLimits).
 */
@RunWith(RobolectricTestRunner::class)
class PendingOrderSettingsShowsOrderAmountTest {

    @Test
    fun popupShowsAmountAndOpensMinProfit() {
        val features = CoreServices.features() as FeatureStore
        features.load(SnapshotStateMap<String, Feature>().apply {
            put("dev-pending-orders-options", Feature("dev-pending-orders-options", "enabled", null, null))
        })
        try {
            // Asset 7801 is the one the order's activeId names.
            AssetRepository.insertAsset(Asset(7801, InstrumentType.DIGITAL_INSTRUMENT, name = "USD/JPY")).blockingAwait()
            val start = System.currentTimeMillis() + 3_600_000L
            val order = EllaTorOrder(
                "o3", 1L, 2L, InstrumentType.DIGITAL_INSTRUMENT, 1, EllaTorOrderStatus.QUEUED, null, null,
                EllaTorOrderDirection.CALL, BigDecimal.TEN, BigDecimal("1.5"), start, start + 600_000L, 60_000L, start - 1L, activeId = 7801L,
            )
            val link = UrlPendingOrderLinkBuilder(Config.getInstance()).buildLink(order)
            val room = Robolectric.buildActivity(LanteRelActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
            // Any exception from answering "get-balances" is swallowed, so the test goes on with
            // whatever balance BalanceMediator holds.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val end = System.currentTimeMillis() + 8_000L
            var popup: EllaTorOrderSettingsFragment? = null
            // A null popup or a null or empty first field keeps the loop going; it ends on a
            // filled amount or after eight seconds.
            while ((popup?.fields?.firstOrNull()?.value?.value).isNullOrEmpty() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
                popup = room.supportFragmentManager.fragments.filterIsInstance<EllaTorOrderSettingsFragment>().firstOrNull()
            }
            // The first of the popup's fields is taken to be the amount field.
            val amount = checkNotNull(popup).fields.first()
            // !! throws if no balance is selected; the currency picks both the fallback amount and
            // the format.
            val currency = BalanceMediator.getBalanceData()!!.currency
            val calculator = AmountCalculatorComponent.instance // the amount last typed, else the currency's first one
            // blockingFirst takes the first value the last-amount stream emits, with the
            // currency's first amount as its fallback.
            val kept = calculator.amountCalculatorLastAmountRepository()
                .observeLastAmount(calculator.amountCalculatorRepository().getFirstAmount(currency)).blockingFirst()
            // roundAmount = false, so the expected text keeps the amount's decimals as they are.
            assertEquals(AmountFormatter.format(kept, currency, roundAmount = false), amount.value.value)

            tapComposedText(popup.requireView(), "") // the instrument field, which shows no instrument here
            // Exactly one MinProfitFragment must be in the activity's fragment manager after the
            // tap.
            assertEquals(1, room.supportFragmentManager.fragments.count { it is MinProfitFragment })
            // Pops the minimum-profit screen before the finally block closes the popup.
            room.supportFragmentManager.popBackStackImmediate()
        } finally {
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            // Loading an empty map turns off the pending-orders flag loaded at the start.
            features.load(SnapshotStateMap<String, Feature>())
        }
    }
}
