/*
 * Opens the identity step through a deep link and answers its document list with a declined
 * passport document. It then taps the step's history button. It checks that the history screen in
 * the navigator's other container was given POI as its verification type argument.
 */
package com.quavenor.kyc.document.history

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Once the server lists the identity step's document, the step offers the history of the documents
 * sent (first-commit KycSelectionClickListener kind 0); a tap opens it over the step.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsHistoryOpensOverTheStepTest {

    @Test
    fun historyButtonOpensTheDocumentsHistory() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Posting this deep link to the trade fragment opens the KYC navigator, which is found by
        // its tag after the looper runs.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_DOCUMENTS_POI))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        // The provider's answer is kept once given (another test may have asked for it already).
        if (kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) !is KycDocumentFragment) {
            answerRequest("get-verification-provider", """{"provider":"UNKNOWN"}""")
            ShadowLooper.idleMainLooper()
        }
        val step = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocumentFragment
        // The list and the settings are both answered before the looper runs the step's work.
        answerRequest("get-kyc-documents", """{"poi":{"status":"DECLINED"}}""")
        answerRequest("get-document-settings", """{"types":[{"type":"passport","name":"Passport"}]}""")
        ShadowLooper.idleMainLooper()

        step.binding.kycDocumentsHistory.performClick()
        ShadowLooper.idleMainLooper()

        // The history is looked up in the navigator's child manager by its other container id, not
        // in the step container it opens over.
        val history = kyc.childFragmentManager.findFragmentById(KycNavigatorFragment.otherContainerId) as KycDocumentsHistoryFragment
        assertEquals(VerificationType.POI, history.requireArguments().getSerializable(KycDocumentsHistoryFragment.ARG_VERIFICATION_TYPE))
    }
}
