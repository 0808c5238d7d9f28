/*
 * Checks that, with no account set beforehand, the profile step shows the phone fragment and the
 * continue tap sends the typed number in a change-phone message. The message is found in
 * WebSocketHandler's private pending queue by parsing each entry and matching msg.name. The
 * change-phone request is answered before the update-profile one, in the order the class comment
 * describes.
 */
package com.quavenor.kyc.profile

import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.profile.phone_collection.PhoneCollectionFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * For an account with no phone the identity check's profile step first asks for the phone; the number
 * typed there goes to the server when the user goes on, and once the server took it the profile is sent.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneStepSendsThePhoneTest {

    @Test
    fun typedPhoneIsSentOnContinue() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_PROFILE))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        // An empty fields object gives the profile no address fields, so the phone fragment is the
        // child looked for.
        answerRequest("get-profile-fields", """{"fields":{}}""")
        ShadowLooper.idleMainLooper()
        val profile = kyc.childFragmentManager.findFragmentByTag(KycProfileFragment.TAG) as KycProfileFragment
        // single() throws unless exactly one PhoneCollectionFragment is a child of the profile.
        val phone = profile.childFragmentManager.fragments.filterIsInstance<PhoneCollectionFragment>().single()

        // The full international number goes into numberNational, and the assertion below expects
        // the same string back in the body's phone.
        phone.requireView().findViewById<com.quavenor.widget.phone.PhoneField>(R.id.phoneInput).numberNational = "+4915112345678"
        ShadowLooper.idleMainLooper()
        kyc.binding.toolbar.kycAction.performClick()

        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + 5000
        // Returns the body of the first pending change-phone msg, or null while none is queued.
        fun sent() = pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
            .firstOrNull { it.get("name").asString == "change-phone" }?.getAsJsonObject("body")
        // Polls for up to 5000 ms, idling the main looper and sleeping 20 ms each round.
        while (sent() == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals("+4915112345678", sent()?.get("phone")?.asString)
        answerRequest("change-phone", "{}")
        answerRequest("update-profile", "{}")
        // Dropping the update-profile request follows its answer.
        dropRequests("update-profile")
    }
}
