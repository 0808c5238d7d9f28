package com.quavenor.welcome.combine

import android.widget.TextView
import com.quavenor.R
import com.quavenor.country.CountrySelectionFactoryImpl
import com.quavenor.service.answerRequest
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countrypicker.CountrySelectorFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * The sign-up form's phone: a tap on its country code opens the countries the server lists; the country picked
 * there puts its code before the number, and the number typed then is logged with that country.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpPhoneCountryCodeShowsPickedCountryTest {

    @Test
    fun pickedCountryShowsItsCode() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        val code = form.binding.phoneInput.findViewById<TextView>(R.id.countryCodeText)

        code.performClick()
        ShadowLooper.idleMainLooper()
        val selector = host.childFragmentManager.findFragmentByTag(CountrySelectionFactoryImpl.TAG) as CountrySelectorFragment
        // The app keeps the first countries' answer for the whole run, so the tests answer the same list.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (selector.list.childCount == 0 && System.nanoTime() < end) {
            runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""") }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        (selector.list.getChildAt(0) as TextView).performClick()
        ShadowLooper.idleMainLooper()
        form.binding.phoneInput.numberNational = "5550100"
        ShadowLooper.idleMainLooper()

        assertEquals("+999", code.text.toString())
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event registration_type-phone-number value=7.0") })
    }
}
