package phone.country

import android.widget.TextView
import com.quavenor.R
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.welcome.signUp
import countrypicker.CountrySelectorFragment
import databinding.PhoneInputBinding
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** After a phone sign-up, a tap on the phone input's country code opens the country selector in the phone flow (OpenCountrySelectorAction); the country picked there fills the code. */
@RunWith(RobolectricTestRunner::class)
class PhoneCountryCodeOpensCountrySelectorTest {

    @Test
    fun pickedCountryFillsTheCode() {
        val room = signUp { it.binding.phoneInput.numberNational = "+447700900754" }
        val host = room.supportFragmentManager.findFragmentByTag(PhoneNavigatorFragment.TAG) as PhoneNavigatorFragment
        val input = host.childFragmentManager.fragments.first { it is PhoneInputFragment }
        PhoneInputBinding.bind(input.requireView()).phoneWithCode.findViewById<TextView>(R.id.countryCodeText)!!.performClick()
        ShadowLooper.idleMainLooper()
        val selector = host.childFragmentManager.fragments.first { it is CountrySelectorFragment } as CountrySelectorFragment
        // The app keeps the first countries' answer for the whole run, so the tests answer the same list.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (selector.list.childCount == 0 && System.nanoTime() < end) {
            runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""") }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        (selector.list.getChildAt(0) as TextView).performClick() // Freedonia's row
        ShadowLooper.idleMainLooper()
        assertEquals("+999", PhoneInputBinding.bind(input.requireView()).phoneWithCode.findViewById<TextView>(R.id.countryCodeText)!!.text.toString())
    }
}
