package com.quavenor.kyc.questionnaire

import app.kyc.databinding.KycQuestionsWarningBinding
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionsWarningFragment
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * The questionnaire step asks for the user's questionnaires; one in progress brings the server's
 * risk warning, which opens as the check's next screen with its text.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireInProgressOpensRiskWarningTest {

    @Test
    fun questionnaireInProgressOpensItsRiskWarning() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        answer("get-kyc-questionnaires", """{"questionnaires":[{"id":7,"action":"continue"}]}""")
        answer("get-kyc-risk-warning", """{"text":"Trading may not suit you"}""")

        var warning: KycQuestionsWarningFragment? = null
        val end = System.currentTimeMillis() + 5000
        while (warning?.view == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            warning = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as? KycQuestionsWarningFragment
        }
        ShadowLooper.idleMainLooper()
        val binding = KycQuestionsWarningBinding.bind(checkNotNull(warning).requireView())
        assertEquals("Trading may not suit you", binding.recommendationTextView.text.toString())
    }

    /** Waits for the app's requests [name] on the socket and answers them with [msg]. */
    private fun answer(name: String, msg: String) {
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            val requests = pending.filter { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg").get("name").asString == name }
            for (request in requests) {
                pending.remove(request)
                val id = JsonParser.parseString(request as String).asJsonObject.get("request_id").asString
                WebSocketHandler.handleText("""{"name":"$name","request_id":"$id","msg":$msg}""", false)
            }
            if (requests.isNotEmpty()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        throw AssertionError("no $name request was sent")
    }
}
