/*
 * Checks that a refused questionnaire list becomes an error resource with the server's message and
 * that no questions fragment is added. The test answers the list with the refusal and polls the
 * selection view model, got through the navigator, until its questionnaires resource is set. It
 * then checks the resource status and message and looks for questions in the container fragment.
 */
package com.quavenor.kyc.questionnaire

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.questionnaire.substeps.KycQuestionnaireQuestionsFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Questionnaires that the server refuses to list become the step's error (first-commit ActionCallback kind 4),
 * and no questions open.
 */
@RunWith(RobolectricTestRunner::class)
class RefusedQuestionnairesAreTheStepsErrorTest {

    @Test
    fun refusedListIsTheStepsError() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        dropRequests("get-kyc-questionnaires")
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        // The server's refusal: a "status" of 4000 beside the answer's msg.
        answerRequest("get-kyc-questionnaires", """{"message":"Questionnaires are unavailable"},"status":4000""")

        // The model is taken from the navigator fragment, so this is the instance the step works
        // on.
        val model = KycQuestionnaireSelectionViewModel.get(kyc)
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5000 ms for the resource to get any value.
        while (model.questionnairesResource.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // A timeout leaves the value null and checkNotNull fails the test here.
        val resource = checkNotNull(model.questionnairesResource.value)
        assertEquals(com.quavenor.core.ui.Resource.Status.ERROR, resource.status)
        assertEquals("Questionnaires are unavailable", resource.message)
        // single() requires exactly one container fragment among the navigator's children.
        val container = kyc.childFragmentManager.fragments.filterIsInstance<KycQuestionnaireContainerFragment>().single()
        assertNull(container.childFragmentManager.findFragmentByTag(KycQuestionnaireQuestionsFragment.TAG))
        // The additional-blocks request is dropped after the checks.
        dropRequests("get-kyc-additional-blocks")
    }
}
