package countries

import android.widget.TextView
import com.quavenor.service.answerRequest
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countrypicker.CountrySelectorFragment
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

        // Earlier screens (phone input, one-click deposit) may have left their requests unanswered, and the kept
        // answers go at a log-out: each request is answered, the selector's own too once it is sent.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (selector.list.childCount == 0 && System.nanoTime() < end) {
            runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""") }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }

        (selector.list.getChildAt(0) as TextView).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Freedonia", form.binding.countryEdit.text.toString())
    }
}
