package com.quavenor.kyc.profile

import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.country.CountrySelectionFactoryImpl
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.profile.phone_collection.PhoneCollectionFragment
import com.quavenor.service.answerRequest
import countrypicker.CountrySelectorFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The identity check's phone step: a tap on the number's country code opens the countries the server lists over
 * the steps; the country picked there puts its code before the number.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneStepCountryCodeShowsPickedCountryTest {

    @Test
    fun pickedCountryShowsItsCode() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_PROFILE))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        answerRequest("get-profile-fields", """{"fields":{}}""")
        ShadowLooper.idleMainLooper()
        val profile = kyc.childFragmentManager.findFragmentByTag(KycProfileFragment.TAG) as KycProfileFragment
        val phone = profile.childFragmentManager.fragments.filterIsInstance<PhoneCollectionFragment>().single()
        val code = phone.requireView().findViewById<TextView>(R.id.countryCodeText)

        code.performClick()
        ShadowLooper.idleMainLooper()
        val selector = kyc.childFragmentManager.findFragmentByTag(CountrySelectionFactoryImpl.TAG) as CountrySelectorFragment
        // The app keeps the first countries' answer for the whole run, so the tests answer the same list.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (selector.list.childCount == 0 && System.nanoTime() < end) {
            runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""") }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        (selector.list.getChildAt(0) as TextView).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("+999", code.text.toString())
    }
}
