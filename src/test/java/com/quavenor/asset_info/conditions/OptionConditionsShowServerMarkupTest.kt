package com.quavenor.asset_info.conditions

import app.dispatch.AssetRepository
import app.router.LanteRelAssetRouter
import com.quavenor.asset.markup.MarkupManager
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import infoitems.AssetConditionItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A binary asset's conditions show the spread of its marked-up quote, whose markup is the one the risks service answers
 * for the user's group and the instrument type (first-commit ActiveMarkupsCache, "get-spread-markups", kept by
 * MarkupManager). A binary asset: the turbo top assets that an earlier test's room keeps hold no asset of this test.
 */
@RunWith(RobolectricTestRunner::class)
class OptionConditionsShowServerMarkupTest {

    @Test
    fun conditionsSpreadIsTheServersMarkup() {
        dropRequests("get-spread-markups") // earlier tests' screens asked for other groups' markups
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        CoreApp.setAccount(IQAccount(userId = 7611L, userGroupId = 7611L, countryId = 7L)) // in the kept countries' list, as the top assets need
        val asset = TurboBinaryAsset(7611, InstrumentType.BINARY_INSTRUMENT, name = "EUR/CHF")
        AssetRepository.insertAsset(asset).blockingAwait()
        LanteRelAssetRouter.openAsset(asset).blockingAwait()
        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.assetInformation)).performClick()
        ShadowLooper.idleMainLooper()

        answerRequest("get-spread-markups", """{"items":[{"active_markups":[{"activeId":7611,"instrumentType":"BINARY_INSTRUMENT","spreads":[{"spread":0.0222}]}]}]}""")
        ShadowLooper.idleMainLooper() // the markups come on the main thread; the conditions take the first quote
        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":7611,"size":1,"at":1000000000,"close":1.1,"bid":1.09,"ask":1.11}}""", false)
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val conditions = panel.childFragmentManager.fragments.filterIsInstance<InfoAssetConditionsFragment>().single()
        val title = RuntimeEnvironment.getApplication().getString(R.string.asset_conditions_spread)
        var row: AssetConditionItem? = null
        repeat(400) {
            row = ConditionsAssetViewModel.get(conditions).items.currentItems().filterIsInstance<AssetConditionItem>().firstOrNull { it.title == title }
            if (row == null) {
                answerSent("get-commissions", """{"instrument_type":"BINARY_INSTRUMENT","items":[]}""")
                answerSent("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""")
                answerSent("get-top-assets", """{"data":[{"assetId":7611,"instrumentType":"BINARY_INSTRUMENT","ask":1.11,"bid":1.09}]}""")
                Thread.sleep(20); ShadowLooper.idleMainLooper()
            }
        }
        CoreApp.setAccount(IQAccount.EMPTY)
        assertEquals("2.00%", row?.value) // 0.0222 of an ask of 1.11
    }

    @Test
    fun conditionsSpreadIsTheMarkupOfTheAssetsOwnType() {
        dropRequests("get-spread-markups")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        CoreApp.setAccount(IQAccount(userId = 7612L, userGroupId = 7612L, countryId = 7L))
        val asset = TurboBinaryAsset(7612, InstrumentType.BINARY_INSTRUMENT, name = "EUR/NOK")
        AssetRepository.insertAsset(asset).blockingAwait()
        LanteRelAssetRouter.openAsset(asset).blockingAwait()
        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.assetInformation)).performClick()
        ShadowLooper.idleMainLooper()

        answerRequest("get-spread-markups", """{"items":[{"active_markups":[{"activeId":7612,"instrumentType":"BINARY_INSTRUMENT","spreads":[{"spread":0.0222}]}]}]}""")
        ShadowLooper.idleMainLooper()
        // The same asset's digital markups, which come later, are not the binary quote's.
        val digital = MarkupManager.getMarkups(InstrumentType.DIGITAL_INSTRUMENT).subscribe({}, {})
        answerRequest("get-spread-markups", """{"items":[{"active_markups":[{"activeId":7612,"instrumentType":"DIGITAL_INSTRUMENT","spreads":[{"spread":0.0555}]}]}]}""")
        ShadowLooper.idleMainLooper()
        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":7612,"size":1,"at":1000000000,"close":1.1,"bid":1.09,"ask":1.11}}""", false)
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val conditions = panel.childFragmentManager.fragments.filterIsInstance<InfoAssetConditionsFragment>().single()
        val title = RuntimeEnvironment.getApplication().getString(R.string.asset_conditions_spread)
        var row: AssetConditionItem? = null
        repeat(400) {
            row = ConditionsAssetViewModel.get(conditions).items.currentItems().filterIsInstance<AssetConditionItem>().firstOrNull { it.title == title }
            if (row == null) {
                answerSent("get-commissions", """{"instrument_type":"BINARY_INSTRUMENT","items":[]}""")
                answerSent("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""")
                // the top assets are kept for the process: the other test's asset is among them too
                answerSent("get-top-assets", """{"data":[{"assetId":7611,"instrumentType":"BINARY_INSTRUMENT","ask":1.11,"bid":1.09},{"assetId":7612,"instrumentType":"BINARY_INSTRUMENT","ask":1.11,"bid":1.09}]}""")
                Thread.sleep(20); ShadowLooper.idleMainLooper()
            }
        }
        digital.dispose()
        CoreApp.setAccount(IQAccount.EMPTY)
        assertEquals("2.00%", row?.value) // the binary markup, 0.0222 of an ask of 1.11
    }
}
