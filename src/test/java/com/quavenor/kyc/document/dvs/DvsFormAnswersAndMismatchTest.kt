/*
 * Drives the identity step through to the DVS form with a QUADCODE provider and the DVS flag on
 * for the button tap. It then answers the form's fields with one date field, one radio field and
 * one state field. Each field row is read from the form's fields view by its index, in the order
 * the fields were answered. The main looper runs after each click or answer before the check that
 * depends on it. Last, the submit gets the config, the sent form and a NO_MATCH result, after
 * which the step container must hold the failed verification.
 */
package com.quavenor.kyc.document.dvs

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.kyc.R
import com.quavenor.kyc.answer_selector.KycAnswerSelectorFragment
import com.quavenor.kyc.answer_selector.KycAnswerSelectorParams
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.dvs.doc_selection.DVSDocSelectionFragment
import com.quavenor.kyc.document.dvs.failed_verification.FailedVerificationFragment
import com.quavenor.kyc.document.dvs.form.DVSFormFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The DVS form shows the questions of the document type picked: a date field shows its hint as text when focused and
 * keeps the date typed as its answer, a radio option tapped is styled as picked, the state field opens the answer
 * selector with the country's states; a form sent that the server finds not matching the document opens the failed
 * verification.
 */
@RunWith(RobolectricTestRunner::class)
class DvsFormAnswersAndMismatchTest {

    @Test
    fun answeredFormNotMatchedOpensFailedVerification() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        val before = (features as features.FeaturesProvider).observeAll().blockingFirst()
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_DOCUMENTS_POI))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        answerRequest("get-verification-provider", """{"provider":"QUADCODE"}""")
        ShadowLooper.idleMainLooper()
        val step = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocumentFragment
        answerRequest("get-kyc-documents", """{"poi":{"status":"DECLINED"}}""")
        answerRequest("get-document-settings", """{"types":[{"type":"passport","name":"Passport"}]}""")
        ShadowLooper.idleMainLooper()
        features.load(SnapshotStateMap<String, Feature>().apply {
            before.forEach { put(it.name, it) }
            put("kyc-dvs-verification", Feature("kyc-dvs-verification", "enabled", null, null))
        })
        try {
            step.binding.kycDocument.performClick()
            answerRequest("get-dvs-status", """{"action":"UPLOAD"}""")
            ShadowLooper.idleMainLooper()
        } finally {
            features.load(SnapshotStateMap<String, Feature>().apply { before.forEach { put(it.name, it) } })
        }
        val selection = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as DVSDocSelectionFragment
        // A single type is answered, so submitting with no tap sends the first row, which starts
        // picked.
        answerRequest("get-dvs-document-types", """{"types":[{"type":"driver_licence","name":"Driver licence"}]}""")
        ShadowLooper.idleMainLooper()
        checkNotNull(selection.submitView).performClick()
        ShadowLooper.idleMainLooper()

        val form = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as DVSFormFragment
        // The fields come back as rows in order: row 0 is the date, row 1 is the gender radio with
        // options M and F, and row 2 is the state.
        answerRequest("get-dvs-form-fields", """{"fields":[{"id":"birth_date","type":"date","title":"Date of birth","hint":"DD/MM/YYYY"},
            {"id":"gender","type":"radio","title":"Gender","options":["M","F"]},{"id":"state","type":"state","title":"State of issue"}]}""")
        ShadowLooper.idleMainLooper()
        val rows = checkNotNull(form.fieldsView)
        val date = rows.getChildAt(0).findViewById<EditText>(R.id.dvsInputEditText)
        // Focus alone puts the hint into the field's text, before anything is typed.
        date.requestFocus()
        assertEquals("DD/MM/YYYY", "${date.text}")
        date.setText("01/02/1990")
        // setText alone is enough for the view model to record the answer under the field's id
        // birth_date; no submit is needed.
        assertEquals("01/02/1990", form.viewModel.answers["birth_date"]?.value)
        val gender = rows.getChildAt(1) as ViewGroup
        // The radio row's child at index 3 is clicked and then read back. Its optionText colour is
        // compared with text_primary to show that it is styled as picked.
        gender.getChildAt(3).performClick()
        ShadowLooper.idleMainLooper()
        val picked = gender.getChildAt(3).findViewById<TextView>(R.id.optionText).currentTextColor
        assertEquals(form.requireContext().getColor(R.color.text_primary), picked)
        // Clicking the state field asks for the states. The answer selector opens in
        // kycOtherContainer, while the form stays in the step container and is submitted below.
        rows.getChildAt(2).findViewById<EditText>(R.id.dvsInputEditText).performClick()
        answerRequest("get-country-states", """{"states":[{"id":7,"name":"Victoria","code":"VIC"}]}""")
        ShadowLooper.idleMainLooper()
        val selector = kyc.childFragmentManager.findFragmentById(R.id.kycOtherContainer) as KycAnswerSelectorFragment
        // The selector's answers map each state code to its name, so the single answered state
        // gives VIC to Victoria.
        assertEquals(mapOf("VIC" to "Victoria"), selector.requireArguments().getParcelable<KycAnswerSelectorParams>("PARAMS")?.answers)

        checkNotNull(form.submitView).performClick()
        // The submit is followed by three answers in this order: the DVS config, the sent form and
        // the match. A NO_MATCH result is what leads to the failed verification.
        answerRequest("get-dvs-config", """{"provider":"QUADCODE"}""")
        answerRequest("send-dvs-form", """{}""")
        answerRequest("get-dvs-match", """{"result":"NO_MATCH"}""")
        ShadowLooper.idleMainLooper()
        // The cast alone is the check: it throws if the step container holds anything else.
        kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as FailedVerificationFragment
    }
}
