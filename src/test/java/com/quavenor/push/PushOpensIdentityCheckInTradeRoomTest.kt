/*
 * Opens the trade room and feeds the messaging service a kyc push that names a step and a text.
 * The room's local toast must show the text while no identity-check navigator is added yet. After
 * the main looper's clock is moved on thirty seconds, the navigator fragment must be present, and
 * its start-steps argument must hold exactly the pushed step.
 */
package com.quavenor.push

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.push.fcm.FcmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A push naming an identity-check step reaches the open trade room: its text shows in the room's
 * toast, and once the toast has run its time the check opens at that step.
 */
@RunWith(RobolectricTestRunner::class)
class PushOpensIdentityCheckInTradeRoomTest {

    @Test
    fun pushOpensTheIdentityCheckAfterItsToast() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val toast = checkNotNull(room.tradeFragment()?.localToast)
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        val bundle = Bundle().apply {
            putString("google.message_id", "m2")
            putString("type", "kyc")
            putString("step", "KYC_DOCUMENTS_POI")
            putString("text", "Verify your identity")
        }
        service.onMessageReceived(RemoteMessage(bundle))

        val deadline = System.currentTimeMillis() + 5_000
        // The toast model may be filled only after looper work, so this polls for up to five
        // seconds, idling the main looper every 10 ms.
        while (toast.model.entity == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Verify your identity", toast.model.entity?.message)
        // While the toast is showing, the check must not be open yet.
        assertNull(room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG))

        // Moves the looper's clock thirty seconds on, running every task posted within that span,
        // so the toast's time runs out.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment?
        assertNotNull(kyc)
        @Suppress("UNCHECKED_CAST")
        val steps = kyc!!.requireArguments().getSerializable(KycNavigatorFragment.ARG_NAV_KYC_START_STEPS) as List<KycStepType>
        assertEquals(listOf(KycStepType.KYC_DOCUMENTS_POI), steps)
    }
}
