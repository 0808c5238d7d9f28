package phone.country

import android.widget.TextView
import app.functions.SimpleMapper
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import countrypicker.CountrySelectorFragment
import databinding.PhoneInputBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A tap on the phone input's country code opens the country selector in the phone flow (OpenCountrySelectorAction); the country picked there fills the code. */
@RunWith(RobolectricTestRunner::class)
class PhoneCountryCodeOpensCountrySelectorTest {

    @Test
    fun pickedCountryFillsTheCode() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        SimpleMapper(10).invoke(checkNotNull(room.tradeFragment()))
        ShadowLooper.idleMainLooper()
        val host = room.supportFragmentManager.findFragmentByTag(PhoneNavigatorFragment.TAG) as PhoneNavigatorFragment
        val input = host.childFragmentManager.fragments.first { it is PhoneInputFragment }
        PhoneInputBinding.bind(input.requireView()).phoneWithCode.findViewById<TextView>(R.id.countryCodeText)!!.performClick()
        ShadowLooper.idleMainLooper()
        val selector = host.childFragmentManager.fragments.first { it is CountrySelectorFragment } as CountrySelectorFragment
        selector.selectCountry(Country(id = 196, name = "Cyprus", phoneCodes = listOf(357)))
        ShadowLooper.idleMainLooper()
        assertEquals("+357", PhoneInputBinding.bind(input.requireView()).phoneWithCode.findViewById<TextView>(R.id.countryCodeText)!!.text.toString())
    }
}
