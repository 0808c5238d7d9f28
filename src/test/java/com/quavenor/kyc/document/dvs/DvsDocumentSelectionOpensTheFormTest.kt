/*
 * Reaches the DVS document selection through the identity step: a deep link, the QUADCODE
 * provider, the document and settings answers, then the DVS flag switched on for the button tap
 * and the status answer. The flag is restored in finally before the selection is inspected, so the
 * rest of the test runs with the features as they were. The selection is then answered with two
 * types, and its second row is tapped and submitted. Last, the form's arguments are checked for
 * the picked type.
 */
package com.quavenor.kyc.document.dvs

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.kyc.response.document.DocumentType
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.kyc.R
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.dvs.doc_selection.DVSDocSelectionFragment
import com.quavenor.kyc.document.dvs.form.DVSFormFragment
import com.quavenor.kyc.document.dvs.form.DVSFormParams
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import android.widget.RadioButton

/**
 * The DVS document selection lists the types the DVS takes, the first one picked; the type picked
 * and submitted opens the DVS form for it.
 */
@RunWith(RobolectricTestRunner::class)
class DvsDocumentSelectionOpensTheFormTest {

    @Test
    fun pickedTypeOpensTheDvsForm() {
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
            // The restore runs straight after the tap and the status answer. The selection those
            // opened is still found in the container below.
            features.load(SnapshotStateMap<String, Feature>().apply { before.forEach { put(it.name, it) } })
        }
        val selection = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as DVSDocSelectionFragment
        // Two types are answered so that picking row 1 differs from the default. The check below
        // confirms that row 0's radio button starts checked.
        answerRequest("get-dvs-document-types", """{"types":[{"type":"passport","name":"Passport"},{"type":"driver_licence","name":"Driver licence"}]}""")
        ShadowLooper.idleMainLooper()
        val rows = checkNotNull(selection.docTypesView)
        assertTrue(rows.getChildAt(0).findViewById<RadioButton>(R.id.radioButton).isChecked)
        // The row is clicked as a whole, not its radio button. The form's document type, checked
        // below, shows that the pick took effect.
        rows.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        // The submit needs the looper run afterwards before the container holds the form.
        checkNotNull(selection.submitView).performClick()
        ShadowLooper.idleMainLooper()

        val form = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as DVSFormFragment
        // The form receives its document parameters as a Parcelable under PARAMS. With row 1
        // picked, the type is driver_licence with the name "Driver licence", not the passport in
        // row 0.
        val params = form.requireArguments().getParcelable<DVSFormParams>("PARAMS")
        assertEquals(DocumentType("driver_licence", "Driver licence"), params?.documentParams?.documentType)
    }
}
