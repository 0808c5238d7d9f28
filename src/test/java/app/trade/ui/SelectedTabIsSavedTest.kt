/*
 * Starts the trade room, opens asset 1871 through the tab helper, then advances the main looper by
 * 300 ms so the delayed save can run. The saved tabs are read from the "tab_pref_name" shared
 * preferences under "tab_manager". The test only requires the text "1871" to appear in that stored
 * value.
 */
package app.trade.ui

import android.content.Context
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** An asset opened in the trade room's tabs is saved with the tabs (TabTask behind the first-commit Debouncer). */
@RunWith(RobolectricTestRunner::class)
class SelectedTabIsSavedTest {

    @Test
    fun openedTabIsSaved() {
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        // The asset is opened after the room is set up, so the tab helper works on the room's
        // tabs.
        TabHelper.getInstance().openAsset(Asset(1871, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "NZD/CHF"), true)
        // Advancing 300 ms of looper time runs tasks scheduled within that span without waiting in
        // real time.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)

        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("tab_pref_name", Context.MODE_PRIVATE).getString("tab_manager", null)
        // The saved string is also the failure message, so a failing run prints what was stored;
        // orEmpty turns a missing value into text that fails the contains check.
        assertTrue(saved, saved.orEmpty().contains("1871"))
    }
}
