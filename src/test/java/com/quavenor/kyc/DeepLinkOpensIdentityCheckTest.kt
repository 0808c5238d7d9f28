/*
 * Starts the trade room under Robolectric, posts a proof-of-identity deep link through the room's
 * deep-link manager, and runs the main looper. It then looks up the check by its tag in the
 * activity's fragment manager and reads the start steps from its arguments.
 */
package com.quavenor.kyc

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.navigator.KycNavigatorFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An identity-check deep link that reaches the trade room opens the check at the link's step, over the room. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensIdentityCheckTest {

    @Test
    fun deepLinkOpensTheIdentityCheck() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenKyc(KycStepType.KYC_DOCUMENTS_POI))
        // The looper runs before the lookup so that any work the post put on the main thread has
        // taken place.
        ShadowLooper.idleMainLooper()

        // Casting to a nullable type lets checkNotNull report a missing fragment, so no cast error
        // is thrown on a null lookup.
        val kyc = checkNotNull(room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment?)
        // The steps come back as a Serializable, so the cast to a typed list is unchecked; a link
        // for one step gives a one-element list.
        @Suppress("UNCHECKED_CAST")
        val steps = kyc.requireArguments().getSerializable(KycNavigatorFragment.ARG_NAV_KYC_START_STEPS) as List<KycStepType>
        assertEquals(listOf(KycStepType.KYC_DOCUMENTS_POI), steps)
    }
}
