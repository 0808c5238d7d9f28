/*
 * Opens the identity step's types screen with two types and taps its country view to open the
 * country selector. It answers the countries request until the list has a row, then picks that
 * row. It answers a list of one type and checks the picked name and the single type row.
 */
package com.quavenor.kyc.document.upload.selecttype

import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import countrypicker.CountrySelectorFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The identity step's document types: the country picked on the screen asks the server for that country's types. */
@RunWith(RobolectricTestRunner::class)
class DocumentCountryPickedListsItsDocumentTypesTest {

    @Test
    fun pickedCountryListsItsTypes() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_DOCUMENTS_POI))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        ShadowLooper.idleMainLooper()
        // The provider's answer is kept once given (another test may have asked for it already).
        if (kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) !is KycDocumentFragment) {
            answerRequest("get-verification-provider", """{"provider":"UNKNOWN"}""")
            ShadowLooper.idleMainLooper()
        }
        (kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocumentFragment).binding.kycDocumentUpload.performClick()
        ShadowLooper.idleMainLooper()
        val types = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocsTypeFragment
        // Two types are answered here, so the one row checked at the end comes from the answer
        // given after the country is picked.
        answerRequest("get-document-types", """{"document_types":[{"type":"passport","name":"Passport"},{"type":"id_card","name":"ID card"}]}""")
        ShadowLooper.idleMainLooper()

        types.countryView!!.performClick()
        ShadowLooper.idleMainLooper()
        // The selector sits in the activity's own fragment manager under its class name, not in
        // the navigator's.
        val selector = room.supportFragmentManager.findFragmentByTag(CountrySelectorFragment::class.java.name) as CountrySelectorFragment
        // The app keeps the first countries' answer for the whole run, so the tests answer the same list.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        // Tries again until the list has a row or 10 seconds pass; runCatching keeps an answer
        // that throws from ending the loop.
        while (selector.list.childCount == 0 && System.nanoTime() < end) {
            runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""") }
            // Moves the main looper 20 ms on and runs what is due before the next try.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        (selector.list.getChildAt(0) as TextView).performClick()
        ShadowLooper.idleMainLooper()
        answerRequest("get-document-types", """{"document_types":[{"type":"passport","name":"Passport"}]}""")
        ShadowLooper.idleMainLooper()

        // The types screen shows the picked country's name.
        assertEquals("Freedonia", types.countryView!!.text.toString())
        assertEquals(1, types.docTypesView!!.childCount)
    }
}
