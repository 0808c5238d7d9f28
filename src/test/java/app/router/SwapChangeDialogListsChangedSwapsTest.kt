/*
 * Puts asset 2741, named AUD/CAD, into the asset repository, opens the trade room and delivers a
 * swaps-changed event for that asset through the websocket handler. The dialog that opens must
 * show one line built from the asset's name and both rates in percent. The asset is inserted
 * before the room and the event, so its name is already stored when the dialog builds its text.
 */
package app.router

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dispatch.AssetRepository
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.service.WebSocketHandler
import com.quavenor.swap.changed.SwapChangedDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The dialog of the server's swap change lists each changed swap: its asset's name, its short and long rate in percent. */
@RunWith(RobolectricTestRunner::class)
class SwapChangeDialogListsChangedSwapsTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun dialogListsTheChangedSwap() {
        // blockingAwait blocks until the insert completes, so the repository holds the asset
        // before the room starts.
        AssetRepository.insertAsset(Asset(2741, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "AUD/CAD")).blockingAwait()
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        // Worked example: short_rate -0.0125 × 100 gives -1.25 and long_rate 0.004 × 100 gives
        // 0.40, each shown with two decimals and a percent sign.
        WebSocketHandler.handleText("""{"name":"swaps-changed","msg":{"instrument_type":"forex","swaps":[{"active_id":2741,"short_rate":-0.0125,"long_rate":0.004}]}}""", false)
        ShadowLooper.idleMainLooper()
        // single() fails on zero dialogs or on more than one anywhere in the tree.
        val dialog = all(room.supportFragmentManager).filterIsInstance<SwapChangedDialog>().single()
        // The expected text is the name, two spaces, the short rate, two spaces and the long rate.
        // The dialog's root view must itself be a TextView, or the cast fails.
        assertEquals("AUD/CAD  -1.25%  0.40%", (dialog.requireView() as TextView).text.toString())
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
