package localization.startup

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.localization.Localization
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The trade room's presenter readies the app's texts through the localization start task when they are not ready. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomReadiesTheTextsTest {

    @Test
    fun tradeRoomReadiesTexts() {
        val ready = Localization::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        val was = ready.getBoolean(null)
        ready.setBoolean(null, false)
        try {
            Robolectric.buildActivity(LanteRelActivity::class.java).setup()
            assertTrue(Localization.isInitialized())
        } finally {
            ready.setBoolean(null, was)
        }
    }
}
