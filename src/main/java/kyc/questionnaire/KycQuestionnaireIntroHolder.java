/*
 * Component implementation that exposes a single view model factory field, which stays null until
 * something assigns it.
 */
package kyc.questionnaire;

import com.quavenor.kyc.questionnaire.intro.KycQuestionnaireIntroComponent;
import dagger.internal.Factory;

public final class KycQuestionnaireIntroHolder implements KycQuestionnaireIntroComponent {
    public Factory viewModel;
}
