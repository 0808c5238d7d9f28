/*
 * Opens two trading tips one after the other and closes each in a different way. The first is
 * closed by clicking the first child of its root view, and the second by a touch-down at (1, 1) on
 * the root. After each action no GarviVikInfoDialog may remain in the fragment tree. Between the
 * two tips the current popup is completed and the looper idled. The finally block completes it
 * again, so a failed assertion does not leave a tip open.
 */
package app.router

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.garvivik.GarviVikInfoDialog
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The margin trading tip closes on a tap on it (its close) and on a touch outside it. */
@RunWith(RobolectricTestRunner::class)
class TradingTipClosesOnTapTest {

    /**
     * Lists each fragment followed by all its descendants; an empty manager ends the recursion.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Collects every GarviVikInfoDialog at any depth of the activity's fragment tree.
     */
    private fun tips(room: LanteRelActivity) = all(room.supportFragmentManager).filterIsInstance<GarviVikInfoDialog>()

    @Test
    fun tapOnTipOrOutsideClosesIt() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        try {
            WebSocketHandler.handleText("""{"name":"trading-tip","msg":{"instrument":7}}""", false)
            ShadowLooper.idleMainLooper()
            (tips(room).single().requireView() as ViewGroup).getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            // An empty list after idling means the click removed the dialog fragment itself, not
            // just its view.
            assertTrue(tips(room).isEmpty())
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            ShadowLooper.idleMainLooper()

            WebSocketHandler.handleText("""{"name":"trading-tip","msg":{"instrument":8}}""", false)
            ShadowLooper.idleMainLooper()
            // MotionEvent.obtain takes a down time and an event time; both are the current uptime,
            // for a single ACTION_DOWN at x 1, y 1 with no meta state.
            val now = SystemClock.uptimeMillis()
            // The event goes straight to the root view's dispatchTouchEvent, at its top-left
            // corner.
            tips(room).single().requireView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            ShadowLooper.idleMainLooper()
            assertTrue(tips(room).isEmpty())
        } finally {
            // Runs even when an assertion fails, so no tip stays open for what runs next.
            PopupRepositoryImpl.instance.dismissCurrentDialog()
        }
    }
}
