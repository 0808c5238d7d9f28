/*
 * Checks that a questionnaire with action required brings up the failed warning and that its
 * single clickable span starts an activity and logs the contact-support event. The test answers
 * the list and failed-warning requests and polls until the step container holds the warning with a
 * view. It takes the span from the warning text and calls onClick directly. Then it reads the next
 * started activity from the application's shadow and the Analytics log tag.
 */
package com.quavenor.kyc.questionnaire.failedwarning

import android.text.Spanned
import android.text.style.ClickableSpan
import app.layout.bindings.KycBinding
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * The failed warning's support address is a link in its text: a tap opens it and reports the contact-support tap
 * (first-commit KycFailedWarningLinkHandler, built by WarningCountryLambda kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class FailedWarningSupportLinkIsTrackedTest {

    @Test
    fun tappedSupportAddressOpensAndIsTracked() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Dropped after the activity is built, so the answer below goes to this check's list
        // request.
        dropRequests("get-kyc-questionnaires")
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_QUESTIONNAIRE))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        // Action required leads to the failed warning, answered next.
        answerRequest("get-kyc-questionnaires", """{"questionnaires":[{"id":42,"action":"required"}]}""")
        // The email also appears inside the text, where the link span is expected.
        answerRequest("get-kyc-failed-warning", """{"text":"Write to help@quavenor.test","email":"help@quavenor.test"}""")

        var warning: KycFailedWarningFragment? = null
        val end = System.currentTimeMillis() + 5000
        // Polls up to 5000 ms for the step container to hold a failed warning with a view.
        while (warning?.view == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            warning = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as? KycFailedWarningFragment
        }
        val text = KycBinding.bind(checkNotNull(warning).requireView()).kycWarningText
        // single() requires exactly one ClickableSpan over the whole text.
        val link = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single()
        // Calling onClick directly skips touch handling and runs only the span's own action.
        link.onClick(text)

        // The started intent's data must equal the answered email string exactly.
        assertEquals("help@quavenor.test", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
        // Any Analytics message that contains the event path counts.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { "o-negative_target_market_pop_up/m-contact_support/tr-click" in it.msg })
    }
}
