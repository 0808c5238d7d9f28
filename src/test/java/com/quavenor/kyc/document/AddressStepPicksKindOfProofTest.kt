/*
 * Opens the proof-of-address step by deep link, answers the provider and document-type requests,
 * and then taps the first row of the step's list of kinds. The main looper runs after each answer
 * so that the step has drawn the list before it is read. The step and the screen that follows it
 * are both looked up in the navigator's child container kycStepContainer. The final check is that
 * the class held there has changed to the upload choice.
 */
package com.quavenor.kyc.document

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.document.PoaDocumentType
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The proof-of-address step lists the kinds of document the server takes; a tap on one picks it
 * and opens the choice of the document to upload.
 */
@RunWith(RobolectricTestRunner::class)
class AddressStepPicksKindOfProofTest {

    @Test
    fun tapOnAKindOfProofOpensTheUpload() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_DOCUMENTS_POA))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        answerRequest("get-verification-provider", """{"provider":"UNKNOWN"}""")
        // Only one kind is answered, so the list has a single row at index 0, whose tag is that
        // kind.
        answerRequest("get-document-types", """{"document_types":[{"name":"utility_bill"}]}""")
        ShadowLooper.idleMainLooper()

        val step = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocumentFragment
        val row = step.binding.kycDocumentPoaTypes.getChildAt(0)
        assertEquals(PoaDocumentType("utility_bill"), row.tag)
        row.performClick()
        ShadowLooper.idleMainLooper()

        // The step keeps the picked kind even after the upload choice has taken its place in the
        // container.
        assertEquals(PoaDocumentType("utility_bill"), step.selectedDocType)
        assertEquals(KycDocsTypeFragment::class.java, kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer)?.javaClass)
    }
}
