/*
 * Shows the recommendation text, then posts a scroll check so scrolledToEnd is evaluated again
 * once the new text is laid out. A null text changes nothing.
 */
package app.kyc.riskwarning

import android.text.Spanned
import app.kyc.databinding.KycQuestionsWarningBinding
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionsWarningFragment

internal class RecommendationTextConsumer(
    private val binding: KycQuestionsWarningBinding,
    private val fragment: KycQuestionsWarningFragment
) : (Spanned?) -> Unit {
    override fun invoke(recommendationText: Spanned?) {
        if (recommendationText != null) {
            binding.recommendationTextView.text = recommendationText
            binding.contentView.post(QuestionsScrollRunnable(0, binding, fragment))
        }
    }
}
