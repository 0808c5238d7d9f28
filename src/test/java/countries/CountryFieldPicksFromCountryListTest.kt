package countries

import android.widget.TextView
import com.google.gson.JsonParser
import com.quavenor.service.WebSocketHandler
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countrypicker.CountrySelectorFragment
import java.util.Queue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The sign-up form's country field opens the countries the server lists; the one picked fills the field. */
@RunWith(RobolectricTestRunner::class)
class CountryFieldPicksFromCountryListTest {

    @Test
    fun pickedCountryFillsTheField() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        form.binding.countryEdit.performClick()
        ShadowLooper.idleMainLooper()
        val selector = activity.supportFragmentManager.findFragmentByTag(CountrySelectorFragment::class.java.name) as CountrySelectorFragment

        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        var id: String? = null
        while (id == null && System.nanoTime() < end) {
            id = pending.map { JsonParser.parseString(it as String).asJsonObject }
                .firstOrNull { it.getAsJsonObject("msg").get("name").asString == "get-countries-list-by-company" }
                ?.get("request_id")?.asString
            if (id == null) Thread.sleep(20)
        }
        WebSocketHandler.handleText("""{"name":"countries","request_id":"$id","msg":[{"id":7,"name":"Freedonia"}]}""", false)
        while (selector.list.childCount == 0 && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        (selector.list.getChildAt(0) as TextView).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Freedonia", form.binding.countryEdit.text.toString())
    }
}
