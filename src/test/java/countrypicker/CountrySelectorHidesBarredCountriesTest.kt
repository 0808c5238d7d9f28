package countrypicker

import android.widget.TextView
import com.quavenor.service.answerRequest
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The country selector that the sign-up form's country field opens lists only the countries the app lets users in
 * from (not barred, not restricted), sorted by name (first-commit DispatchFunction1 kind 3, CountryOrQuoteFilter).
 * The app loads its country list once per process, which the other tests answer with a list of their own: this test
 * runs in the surefire execution own-jvm.
 */
@RunWith(RobolectricTestRunner::class)
class CountrySelectorHidesBarredCountriesTest {

    @Test
    fun barredCountriesAreLeftOut() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        form.binding.countryEdit.performClick()
        ShadowLooper.idleMainLooper()
        val selector = activity.supportFragmentManager.findFragmentByTag(CountrySelectorFragment::class.java.name) as CountrySelectorFragment

        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (selector.list.childCount == 0 && System.nanoTime() < end) {
            runCatching {
                answerRequest("get-countries-list-by-company", """[{"id":31,"name":"Zembla"},{"id":32,"name":"Ruritania","isAllowed":false},
                    {"id":33,"name":"Freedonia"},{"id":34,"name":"Elbonia","isRestricted":true}]""")
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }

        val names = (0 until selector.list.childCount).map { (selector.list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("Freedonia", "Zembla"), names)
    }
}
