/*
 * Opens a trailing asset in a fresh activity and checks the background tint of the instrument
 * panel's direction view. The tint must reach the accent colour while the education hint is up. It
 * must reach the dark component colour after the hint's close button is clicked. Each tint change
 * is awaited by polling against a real-time deadline. The finally block dismisses any open dialog
 * and opens a digital asset tab, so later tests in the same process do not start on a trailing
 * tab.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationHint
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * While the education hint highlights the trailing instrument, the panel's direction is tinted the accent colour
 * (animated, [TintAnimationListener]); the hint's close takes the highlight off and the tint back ([TrailingAnimationListener]).
 */
@RunWith(RobolectricTestRunner::class)
class TrailingHintHighlightsPanelDirectionTest {

    /**
     * Collects fragments depth-first: each fragment of the manager, followed by every fragment
     * nested under its child manager. This finds the hint in whichever manager it is attached to.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun hintHighlightsTheDirection() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            tapAssetInList(room, """{"assetId":1894,"instrumentType":"TRAILING_INSTRUMENT","name":"USDCAD"}""")
            // A missing fragment gives null, which fails the cast, so the test stops here if the
            // tap opened no InstrumentFragment under that tag.
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            val direction = instrument.requireView().findViewById<View>(R.id.direction)!!
            // Polls until the tint's default colour equals color or 8000 ms of wall time pass.
            // Each round sleeps 20 ms and runs 50 ms of main-looper time, which lets the animation
            // progress. If the deadline passed, the assert reports the last colour seen.
            fun tintBecomes(color: Int) {
                val end = System.currentTimeMillis() + 8000
                while (direction.backgroundTintList?.defaultColor != color && System.currentTimeMillis() < end) {
                    Thread.sleep(20); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                }
                assertEquals(color, direction.backgroundTintList?.defaultColor)
            }

            tintBecomes(ContextCompat.getColor(room, R.color.accent))
            // single() fails unless exactly one hint is attached across all the managers, so a
            // missing or doubled hint fails the test here.
            all(room.supportFragmentManager).filterIsInstance<TrailingNewEducationHint>().single()
                .requireView().findViewById<View>(R.id.hintCloseBtn)!!.performClick()
            tintBecomes(ContextCompat.getColor(room, R.color.dark50_bg2_component_normal))
        } finally {
            // closes the hint if still open, and leaves a tab that opens no trailing panel in a later test's room
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
        }
    }
}
