/*
 * Checks that building the trade room starts localization when the texts are not ready, and that
 * the server's translations then reach the app's text lookup. Localization keeps a static
 * initialized flag, cached JSON in shared prefs and a version in preferences. The test saves all
 * three, clears the flag and drops any get-translations request. It then answers with one
 * translation and polls the lookup. The finally block writes the saved values back and refreshes
 * localization.
 */
package localization.startup

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.localization.Localization
import com.quavenor.core.localizer
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trade room's localization start asks the server for the texts; the screens' text lookup gives the server's. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomShowsServerTranslationsTest {

    @Test
    fun serverTranslationReachesTextLookup() {
        // The private static flag is made accessible by reflection so it can be cleared and later
        // restored.
        val ready = Localization::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        val was = ready.getBoolean(null)
        val saved = SharedPrefs("localized_pref_name")
        // The cached translation JSON and version are saved, since the answer below may overwrite
        // them.
        val json = saved.getString("localization_json", null)
        val version = PreferencesHolder.prefs.getString("localization_version", null)
        // With the flag false, the trade room has to start localization itself.
        ready.setBoolean(null, false)
        ServerRequest.forget("get-translations")
        // Forgetting and dropping get-translations makes the room's new request the one answered
        // below.
        dropRequests("get-translations")
        try {
            Robolectric.buildActivity(LanteRelActivity::class.java).setup()
            // The answer has one key, "front.postal", mapped to "Postcode", with version "12".
            answerRequest("get-translations", """{"success":true,"translations":{"front.postal":"Postcode"},"version":"12"}""")
            val end = System.currentTimeMillis() + 10000
            // The answer is handled after the request returns, so the lookup is polled for up to
            // ten seconds.
            while (localizer().getString("front.postal", false) != "Postcode" && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            assertEquals("Postcode", localizer().getString("front.postal", false))
        } finally {
            ServerRequest.forget("get-translations")
            // The saved JSON and version are written back; a null saved value is written back as
            // null.
            saved.putString("localization_json", json)
            PreferencesHolder.prefs.putString("localization_version", version)
            // Localization is refreshed so it reads the restored values before the flag is reset.
            Localization.refresh()
            ready.setBoolean(null, was)
        }
    }
}
