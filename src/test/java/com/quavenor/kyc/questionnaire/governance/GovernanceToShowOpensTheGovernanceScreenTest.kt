/*
 * Checks the governance case of the questionnaire step. Additional blocks enable the product
 * governance block and the governance value has status not_passed. The link is posted, the
 * navigator is found by tag, and the two requests are answered. The container fragment is then
 * taken by its tag, and its child manager is polled for up to five seconds for a
 * KycGovernanceFragment. The governance value is forgotten before and after the run, so no stored
 * answer from another test decides which screen opens.
 */
package com.quavenor.kyc.questionnaire.governance

import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.questionnaire.KycQuestionnaireContainerFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * With the product governance block on and the user's governance not passed, the questionnaire
 * step opens the governance screen in its container (first-commit SwitchFunction2 kind 3).
 */
@RunWith(RobolectricTestRunner::class)
class GovernanceToShowOpensTheGovernanceScreenTest {

    @Test
    fun notPassedGovernanceOpensItsScreen() {
        // Cleared first, so the step reads the answer given below and not one kept from an earlier
        // test.
        ServerRequest.forget("get-product-governance-value")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            dropRequests("get-kyc-additional-blocks")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
            ShadowLooper.idleMainLooper()
            val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
            answerRequest("get-kyc-additional-blocks", """{"blocks":[{"id":"PRODUCT_GOVERNANCE_BLOCK","isEnabled":true}]}""")
            answerRequest("get-product-governance-value", """{"status":"not_passed","items":[]}""")
            // No looper pass lies between the answers and this lookup, so the container must
            // already exist from the link's pass. A missing container fails the cast with an
            // exception, not an assertion.
            val container = kyc.childFragmentManager.findFragmentByTag(KycQuestionnaireContainerFragment.TAG) as KycQuestionnaireContainerFragment
            var governance: KycGovernanceFragment? = null
            val end = System.currentTimeMillis() + 5000
            // This loop stops as soon as the fragment is in the container, without waiting for its
            // view, because only its step is read afterwards.
            while (governance == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                governance = container.childFragmentManager.findFragmentById(R.id.questionnaireContainer) as? KycGovernanceFragment
            }
            // The governance screen must carry the questionnaire step that the link opened. A
            // fragment still missing after the wait fails on checkNotNull.
            assertEquals(KycStepType.KYC_QUESTIONNAIRE, checkNotNull(governance).step?.stepType)
        } finally {
            // Runs even when an assertion fails, so no governance answer is left for the next
            // test.
            ServerRequest.forget("get-product-governance-value")
        }
    }
}
