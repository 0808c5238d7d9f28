package com.quavenor.generalsettings

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.generalsettings.trading_mode.VelroRex
import com.quavenor.generalsettings.trading_mode.VelroRexFragment
import com.quavenor.menu.MenuFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import velrorex.ui.VelroRexViewModel

/** The menu's General settings row opens the general settings, whose trading mode row opens the trading mode screen with the user's stored mode. */
@RunWith(RobolectricTestRunner::class)
class MenuGeneralSettingsOpensTradingModeTest {

    @Test
    fun tradingModeRowShowsTheStoredMode() {
        TradingPrefs.prefs.putBoolean(VelroRexViewModel.KEY_SIMPLE_MODE, false)
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            var row: View? = null
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("General")
                if (row != null) break
                Thread.sleep(20)
            }
            checkNotNull(row).performClick()
            ShadowLooper.idleMainLooper()
            val settings = room.supportFragmentManager.findFragmentByTag(SettingsFragment::class.java.name) as SettingsFragment
            settings.requireView().performClick()
            ShadowLooper.idleMainLooper()

            val screen = room.supportFragmentManager.findFragmentByTag(VelroRexFragment::class.java.name) as VelroRexFragment
            assertEquals(VelroRex.ADVANCED, ViewModelProvider(screen)[VelroRexViewModel::class.java].modeState.value)
        } finally {
            TradingPrefs.prefs.putBoolean(VelroRexViewModel.KEY_SIMPLE_MODE, true)
        }
    }
}
