/*
 * Drives the app from its activity through the identity step to the DVS form, giving each server
 * request its canned JSON answer and idling the main looper after each so the posted work runs.
 * The DVS feature flag is switched on only around the document click that picks the path. The flag
 * set read at the start is loaded back in a finally block. The form's one state field then opens
 * the selector with two states. The second state picked is checked in the field and in the view
 * model's answers.
 */
package com.quavenor.kyc.document.dvs

import android.widget.EditText
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.kyc.R
import com.quavenor.kyc.answer_selector.KycAnswerSelectorFragment
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.dvs.doc_selection.DVSDocSelectionFragment
import com.quavenor.kyc.document.dvs.form.DVSFormFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The DVS form's state row opens the answer selector, which lists the country's states; the state tapped there closes
 * the selector and shows in the form's row, which keeps it as the answer.
 */
@RunWith(RobolectricTestRunner::class)
class DvsFormStatePickedInAnswerSelectorTest {

    /** An earlier test's form and states answers are kept: this test asks its own, and drops them after. */
    @Before
    @After
    fun forgetAnswers() = listOf("get-dvs-form-fields", "get-country-states").forEach(ServerRequest::forget)

    @Test
    fun statePickedInSelectorFillsTheFormsRow() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The first value observeAll emits is the flag set before the test. It is copied into both
        // maps loaded below, so no other flag changes.
        val before = (features as features.FeaturesProvider).observeAll().blockingFirst()
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Posting this deep link to the trade fragment opens the KYC navigator, which is looked up
        // by its tag once the looper has run.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_DOCUMENTS_POI))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        answerRequest("get-verification-provider", """{"provider":"QUADCODE"}""")
        ShadowLooper.idleMainLooper()
        val step = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocumentFragment
        answerRequest("get-kyc-documents", """{"poi":{"status":"DECLINED"}}""")
        answerRequest("get-document-settings", """{"types":[{"type":"passport","name":"Passport"}]}""")
        ShadowLooper.idleMainLooper()
        // This map holds every earlier flag plus kyc-dvs-verification set to enabled; put replaces
        // any flag already held under that name.
        features.load(SnapshotStateMap<String, Feature>().apply {
            before.forEach { put(it.name, it) }
            put("kyc-dvs-verification", Feature("kyc-dvs-verification", "enabled", null, null))
        })
        // The finally below loads the earlier flags back even when the click or the answer throws.
        try {
            step.binding.kycDocument.performClick()
            answerRequest("get-dvs-status", """{"action":"UPLOAD"}""")
            ShadowLooper.idleMainLooper()
        } finally {
            features.load(SnapshotStateMap<String, Feature>().apply { before.forEach { put(it.name, it) } })
        }
        // With the flag on and the status answered, the step container now holds the DVS document
        // selection screen.
        val selection = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as DVSDocSelectionFragment
        answerRequest("get-dvs-document-types", """{"types":[{"type":"driver_licence","name":"Driver licence"}]}""")
        ShadowLooper.idleMainLooper()
        checkNotNull(selection.submitView).performClick()
        ShadowLooper.idleMainLooper()
        val form = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as DVSFormFragment
        answerRequest("get-dvs-form-fields", """{"fields":[{"id":"state","type":"state","title":"State of issue"}]}""")
        ShadowLooper.idleMainLooper()
        // The form draws one row per field answered, so child 0 is the state field's row.
        val state = checkNotNull(form.fieldsView).getChildAt(0).findViewById<EditText>(R.id.dvsInputEditText)
        state.performClick()
        answerRequest("get-country-states", """{"states":[{"id":7,"name":"Victoria","code":"VIC"},{"id":8,"name":"Tasmania","code":"TAS"}]}""")
        ShadowLooper.idleMainLooper()

        val selector = kyc.childFragmentManager.findFragmentById(R.id.kycOtherContainer) as KycAnswerSelectorFragment
        val answers = checkNotNull(selector.answersView)
        assertEquals(2, answers.childCount)
        // Child 1 is the second state; the assertions expect its code TAS, not its name or its id
        // 8.
        answers.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        // An empty other container means the tap closed the selector.
        assertNull(kyc.childFragmentManager.findFragmentById(R.id.kycOtherContainer))
        assertEquals("TAS", "${state.text}")
        // The answer is kept under the field's id, state.
        assertEquals("TAS", form.viewModel.answers["state"]?.value)
    }
}
