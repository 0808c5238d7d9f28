/*
 * Sends the activity a list of multi-links deep links, each paired with the action the trade
 * room's deep-link manager should emit for it. For each link it first checks that the package
 * manager resolves it to LanteRelActivity, then delivers it as a new intent to the running
 * activity. The emitted actions must match the list in order. A final asset link is checked apart,
 * by the asset it carries.
 */
package com.quavenor.deeplink.data

import android.content.Intent
import android.net.Uri
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each link to an action of the trade room's deep-link handler opens in the room and reaches it as that action. */
@RunWith(RobolectricTestRunner::class)
class ActionLinksReachTradeRoomTest {

    /**
     * Each pair is a path after the multi-links prefix and the action expected for it; query
     * values such as 31 or 2407 come back as the action's arguments.
     */
    private val links = listOf(
        "callback" to OpenCallbackDeeplink,
        "market-analysis" to OpenMarketAnalysis,
        "promo-centre?promo_id=31" to OpenPromoCentre(31L),
        "tournament?tournament_id=42" to OpenTournaments(42L),
        "leaderboard" to OpenLeaderboard,
        "tutorials" to OpenTutorials,
        "education-video?video_id=2407" to OpenEducationVideo(2407L),
        "kyc?step=kyc_documents_poa" to OpenKyc(KycStepType.KYC_DOCUMENTS_POA),
        "card-verification" to OpenBririLix,
        "withdrawal-verification?verification_id=77" to OpenWithdrawVerification(77L),
        "deposit?payment_method=card&currency=EUR" to OpenDeposit("card", "EUR"),
        "islamic-account" to OpenIslamic,
        "balance" to SelectBalanceButton,
        "balance?balance_type=4" to SelectBalance(4),
        "asset-selector?category=crypto" to OpenAssetSelector(OpenAssetSelector.Category.CRYPTO),
        "cashback" to OpenCashback,
        "indicators?names=rsi,macd" to ApplyIndicators(listOf("rsi", "macd")),
        "chart-tabs?tabs=1861,76&selected=1" to OpenDeeplinkTabs(listOf("1861", "76"), 1),
        "signals" to OpenSignals,
    )

    /**
     * A browsable VIEW intent for one action path.
     */
    private fun link(action: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.broker.example/v1/multi-links/$action"))
        .addCategory(Intent.CATEGORY_BROWSABLE)

    @Test
    fun eachActionLinkReachesTheRoom() {
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        // Records each action the trade room's deep-link manager emits, from here on.
        val received = controller.get().tradeFragment()!!.deepLinkManager.actions.test()
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        // The asset link is added with null as its expected value, because its action is checked
        // separately at the end.
        for ((path, _) in links + ("asset?active_id=1861&instrument_type=digital" to null)) {
            // The system opens the link in the activity whose filter takes it.
            assertEquals(path, LanteRelActivity::class.java.name, packageManager.resolveActivity(link(path), 0)?.activityInfo?.name)
            // Delivers the link to the already running activity rather than starting a new one.
            controller.newIntent(link(path))
        }

        // Every action but the last must match the list in the same order.
        assertEquals(links.map { it.second }, received.values().dropLast(1))
        // The last action comes from the asset link, and the cast fails if it isn't OpenAsset.
        val asset = (received.values().last() as OpenAsset).asset
        // active_id 1861 and instrument_type digital map to the asset's id and
        // InstrumentType.DIGITAL_INSTRUMENT.
        assertEquals(1861 to InstrumentType.DIGITAL_INSTRUMENT, asset.assetId to asset.instrumentType)
        // The balance link's balances menu, shown by the popup queue, is closed for the next tests.
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
