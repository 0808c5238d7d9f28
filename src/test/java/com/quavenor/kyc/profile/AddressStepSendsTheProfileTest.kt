/*
 * Checks that the profile step shows the server's title on the state field and sends the typed
 * state in the update-profile message. Account setup and reset wrap the steps in try/finally, so
 * the global account is restored even when an assertion fails. The sent message is read straight
 * from WebSocketHandler's private static pending queue. Each queue entry is parsed as JSON, and
 * the entry whose msg name is update-profile is picked.
 */
package com.quavenor.kyc.profile

import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.profile.steps.KycAddressFragment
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
 * The identity check's profile step shows the address step for the fields the server asks for, its
 * state field under the server's title; the state typed there goes to the server when the user goes on.
 */
@RunWith(RobolectricTestRunner::class)
class AddressStepSendsTheProfileTest {

    @Test
    fun typedStateIsSentOnContinue() {
        // An account with a phone is not asked for one.
        CoreApp.setAccount(IQAccount(phone = "+4915112345678"))
        try {
            typeStateAndContinue()
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }

    /**
     * Unlike the polling variant, this looks the fragments up right after one idle, so single()
     * fails if the address fragment is not yet there.
     */
    private fun typeStateAndContinue() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_PROFILE))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        // The title Region in the state field is what the hint assertion below expects.
        answerRequest("get-profile-fields", """{"fields":{"city":{"is_enabled":true,"is_required":true},
            "state":{"is_enabled":true,"is_required":true,"title":"Region"}}}""")
        ShadowLooper.idleMainLooper()
        val profile = kyc.childFragmentManager.findFragmentByTag(KycProfileFragment.TAG) as KycProfileFragment
        val address = profile.childFragmentManager.fragments.filterIsInstance<KycAddressFragment>().single()
        // The state field's hint comes from the field's title in the answer above.
        assertEquals("Region", address.binding.stateInputLayout.hint)

        address.binding.stateInput.setText("Hesse")
        ShadowLooper.idleMainLooper()
        kyc.binding.toolbar.kycAction.performClick()

        // Reflection reads the static field, so get(null) takes no instance; each element is
        // expected to be a JSON string.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + 5000
        // Returns the body of the first pending update-profile msg, or null while none is queued.
        fun sent() = pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
            .firstOrNull { it.get("name").asString == "update-profile" }?.getAsJsonObject("body")
        // Waits up to 5000 ms, idling and sleeping 20 ms between checks.
        while (sent() == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals("Hesse", sent()?.get("state")?.asString)
        // Drops the update-profile request after the check.
        dropRequests("update-profile")
    }
}
