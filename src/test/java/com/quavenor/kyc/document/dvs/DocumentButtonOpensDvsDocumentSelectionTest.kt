/*
 * Keeps the feature store's current features, opens the identity step by deep link, and answers
 * the provider with QUADCODE. After the document and settings answers, it switches the DVS feature
 * on by loading a copy of the kept features plus the flag. The tap on the document button is then
 * answered with a DVS status. The kept features are loaded back in finally, so the flag is off
 * again even when the assertion fails.
 */
package com.quavenor.kyc.document.dvs

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.kyc.R
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.dvs.doc_selection.DVSDocSelectionFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * With the DVS check on, the identity step's document (checked by the app's own provider) asks
 * the DVS for the user's status; the server's answer opens the DVS document selection.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentButtonOpensDvsDocumentSelectionTest {

    @Test
    fun dvsStatusOpensTheDocumentSelection() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // blockingFirst takes the features as they stand now, so each later load can be built from
        // them.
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
        // The flag goes on only after the step has shown. The map is built from every kept feature
        // plus the flag, so the other features keep their values in it.
        features.load(SnapshotStateMap<String, Feature>().apply {
            before.forEach { put(it.name, it) }
            put("kyc-dvs-verification", Feature("kyc-dvs-verification", "enabled", null, null))
        })
        try {
            step.binding.kycDocument.performClick()
            // An UPLOAD status is the answer this test expects to lead to the DVS document
            // selection in the step container.
            answerRequest("get-dvs-status", """{"action":"UPLOAD"}""")
            ShadowLooper.idleMainLooper()
            assertTrue(kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) is DVSDocSelectionFragment)
        } finally {
            features.load(SnapshotStateMap<String, Feature>().apply { before.forEach { put(it.name, it) } })
        }
    }
}
