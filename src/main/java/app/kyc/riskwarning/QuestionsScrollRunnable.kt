/*
 * A Runnable whose work depends on kind. Kind 0 checks whether the warning scroll view is at its
 * bottom and pushes the result to the view model's scrolledToEnd subject. It is posted after new
 * text is set, so the check sees the updated layout. Any other kind works on a Sentry phone state
 * integration and its options.
 */
package app.kyc.riskwarning

import app.kyc.databinding.KycQuestionsWarningBinding
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionsWarningFragment
import io.sentry.SentryOptions
import io.sentry.android.core.PhoneStateBreadcrumbsIntegration

internal class QuestionsScrollRunnable(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // canScrollVertically(1) is false when no downward scrolling is left. That covers
                // both the end being visible and content shorter than the view.
                val scrolledToEnd = !(first as KycQuestionsWarningBinding).scrollView.canScrollVertically(1)
                (second as KycQuestionsWarningFragment).viewModel.scrolledToEnd.onNext(scrolledToEnd)
            }
            else -> {
                val integration = first as PhoneStateBreadcrumbsIntegration
                val options = second as SentryOptions
                // The e_3 check and the call to a are made while holding the lock on f.
                synchronized(integration.f) {
                    if (!integration.e_3) {
                        integration.a(options)
                    }
                }
            }
        }
    }
}
