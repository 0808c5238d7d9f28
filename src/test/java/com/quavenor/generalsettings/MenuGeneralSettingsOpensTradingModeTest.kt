/*
 * Opens the menu from the trade room, taps the General row, and tests the settings screen it
 * opens. The trading mode row must reflect the stored mode, the help text on the trading mode
 * screen must open a link, and the margin switch must send set-marginal. openSettings() builds a
 * fresh room for each test and keeps it in room for later lookups.
 */
package com.quavenor.generalsettings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.generalsettings.trading_mode.VelroRex
import com.quavenor.generalsettings.trading_mode.VelroRexFragment
import com.quavenor.menu.MenuFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapComposedText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Queue
import velrorex.ui.VelroRexViewModel

/** The menu's General settings row opens the general settings: their switches, and the trading mode row that opens the trading mode screen with the user's stored mode. */
@RunWith(RobolectricTestRunner::class)
class MenuGeneralSettingsOpensTradingModeTest {

    /**
     * Set only by openSettings(), so that call must come before room is read.
     */
    private lateinit var room: LanteRelActivity

    /**
     * The menu's rows can appear after its first layout, so the row tagged General is polled up to
     * 100 times, 20 ms apart. checkNotNull fails if the row never shows, and the cast fails if no
     * SettingsFragment is found under its class name.
     */
    private fun openSettings(): SettingsFragment {
        room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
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
        return room.supportFragmentManager.findFragmentByTag(SettingsFragment::class.java.name) as SettingsFragment
    }

    /**
     * Stores false under KEY_SIMPLE_MODE, so the trading mode screen's view model must report
     * ADVANCED. True is stored again in finally.
     */
    @Test
    fun tradingModeRowShowsTheStoredMode() {
        TradingPrefs.prefs.putBoolean(VelroRexViewModel.KEY_SIMPLE_MODE, false)
        try {
            (openSettings().requireView() as ViewGroup).getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()

            val screen = room.supportFragmentManager.findFragmentByTag(VelroRexFragment::class.java.name) as VelroRexFragment
            assertEquals(VelroRex.ADVANCED, ViewModelProvider(screen)[VelroRexViewModel::class.java].modeState.value)
        } finally {
            TradingPrefs.prefs.putBoolean(VelroRexViewModel.KEY_SIMPLE_MODE, true)
        }
    }

    /** The screen's link (a tap on a help text, VelroRexView's onLink) opens the margin trading basics page. */
    @Test
    fun tradingModeLinkOpensMarginTradingBasics() {
        (openSettings().requireView() as ViewGroup).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val screen = room.supportFragmentManager.findFragmentByTag(VelroRexFragment::class.java.name) as VelroRexFragment

        // Taps the composed help text, found by its string; the started activity is then read from
        // the room's shadow.
        tapComposedText(screen.requireView(), room.getString(R.string.advanced_help_description))
        val started = shadowOf(room).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // Any host is accepted, but the path must be margin-trading-basics. The URL itself is the
        // failure message.
        assertTrue(started.dataString, started.dataString!!.matches(Regex("https://[^/]+/margin-trading-basics")))
    }

    /**
     * The settings list is the second child and holds margin trading and then one-click options. A
     * tap on the margin switch must queue one set-marginal request with is_marginal true. After
     * the answer, the row must show as checked.
     */
    @Test
    fun marginTradingSwitchSendsSetMarginal() {
        dropRequests("set-marginal")
        val list = (openSettings().requireView() as ViewGroup).getChildAt(1) as RecyclerView
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(SettingType.MARGIN_TRADING, SettingType.BUY_ONE_CLICK_OPTIONS), (list.adapter as SettingsAdapter).items.map { it.type })

        val margin = list.findViewHolderForAdapterPosition(0)!!.itemView as Switch
        margin.performClick()
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        // single fails when no set-marginal request, or more than one, is queued.
        val sent = pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.single { it.get("name").asString == "set-marginal" }
        assertTrue(sent.toString(), sent.toString().contains("\"is_marginal\":true"))
        answerRequest("set-marginal", "{}")
        ShadowLooper.idleMainLooper()
        assertTrue((list.findViewHolderForAdapterPosition(0) as SettingItemHolder).settingItem.isChecked)
    }
}
