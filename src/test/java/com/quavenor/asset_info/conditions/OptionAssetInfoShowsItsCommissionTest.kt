package com.quavenor.asset_info.conditions

import app.dispatch.AssetRepository
import app.router.LanteRelAssetRouter
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import infoitems.AssetConditionItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The room's asset-info button on a turbo asset shows its conditions, whose commission row is the one the risks service
 * answers for the user's group (first-commit RisksCommissionRequestsImpl, "get-commissions").
 */
@RunWith(RobolectricTestRunner::class)
class OptionAssetInfoShowsItsCommissionTest {

    @Test
    fun conditionsShowTheAssetsCommission() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        // A group of its own (no answer kept for it), in a country of the server's list: the app keeps its first countries'
        // answer for the whole run, and a user whose country is not in it gets no region, so no top assets and no conditions.
        CoreApp.setAccount(IQAccount(userId = 7609L, userGroupId = 7609L, countryId = 7L))
        val asset = TurboBinaryAsset(7609, InstrumentType.TURBO_INSTRUMENT, name = "EUR/USD")
        AssetRepository.insertAsset(asset).blockingAwait()
        LanteRelAssetRouter.openAsset(asset).blockingAwait()
        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.assetInformation)).performClick()
        ShadowLooper.idleMainLooper()

        answerRequest("get-commissions", """{"instrument_type":"TURBO_INSTRUMENT","items":[{"active_id":7609,"value":12,"value_vip_diff":2}]}""")
        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":7609,"size":1,"at":1000000000,"close":1.1,"bid":1.09,"ask":1.11}}""", false)
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val conditions = panel.childFragmentManager.fragments.filterIsInstance<InfoAssetConditionsFragment>().single()
        val title = RuntimeEnvironment.getApplication().getString(R.string.asset_conditions_commission)
        var row: AssetConditionItem? = null
        repeat(400) {
            row = ConditionsAssetViewModel.get(conditions).items.currentItems().filterIsInstance<AssetConditionItem>().firstOrNull { it.title == title }
            if (row == null) {
                answerSent("get-commissions", """{"instrument_type":"TURBO_INSTRUMENT","items":[{"active_id":7609,"value":12,"value_vip_diff":2}]}""")
                answerSent("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""")
                answerSent("get-top-assets", """{"data":[{"assetId":7609,"instrumentType":"TURBO_INSTRUMENT","ask":1.11,"bid":1.09}]}""")
                Thread.sleep(20); ShadowLooper.idleMainLooper()
            }
        }
        CoreApp.setAccount(IQAccount.EMPTY)
        assertEquals("12", row?.value)
    }
}
