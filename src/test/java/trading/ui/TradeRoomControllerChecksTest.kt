/*
 * Runs two checks on the trade room's controller as LanteRelActivity starts, each with one feature
 * enabled. The After hook dismisses the current popup, clears the features and resets the account
 * to IQAccount.EMPTY, so neither test carries its state into the next.
 */
package trading.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.UserPrefs
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.lanterel.LanteRelViewModel
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The trade room's controller (first-commit ServiceFactory kind 1) runs its checks as the room opens. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomControllerChecksTest {

    /**
     * This is a getter, so the store is read from the application each time rather than held.
     */
    private val features get() = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()

    /**
     * Loads a map that holds only the named feature, enabled.
     */
    private fun enable(name: String) = features.load(SnapshotStateMap<String, Feature>().apply { put(name, Feature(name, "enabled", null, null)) })

    @After
    fun reset() {
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog() // the balance hint the demo account is shown
        features.clear()
        CoreApp.setAccount(IQAccount.EMPTY)
    }

    @Test
    fun demoAccountIsOfferedTheBalanceHint() {
        // A demo account with balance-selector enabled is the case checked for the hint.
        CoreApp.setAccount(IQAccount(userId = 7301L, isDemo = true))
        enable("balance-selector")
        val trade = checkNotNull(Robolectric.buildActivity(LanteRelActivity::class.java).setup().get().tradeFragment())
        ShadowLooper.idleMainLooper()

        // assertSame checks identity, so the live data must hold the ShowBalanceHint instance
        // itself.
        assertSame(LanteRelViewModel.Action.ShowBalanceHint, checkNotNull(trade.controller).actions.actionLiveData.value)
    }

    @Test
    fun defaultIndicatorsAreMarkedOnForTheOpenAsset() {
        enable("indicator-by-default")
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        // Opens turbo asset 76 once the activity is set up. The check then reads isTradingDisabled
        // from a fresh UserPrefs.
        TabHelper.getInstance().openAsset(Asset(76, InstrumentType.TURBO_INSTRUMENT, name = "EUR/USD"), true)
        ShadowLooper.idleMainLooper()

        assertTrue(UserPrefs().isTradingDisabled)
    }
}
