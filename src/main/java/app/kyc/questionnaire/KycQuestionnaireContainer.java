/*
 * Component holder whose single LazyProvider field is public and mutable, and callers assign and
 * read it directly.
 */
package app.kyc.questionnaire;

import com.quavenor.kyc.questionnaire.KycQuestionnaireContainerComponent;

import provider.LazyProvider;

public final class KycQuestionnaireContainer implements KycQuestionnaireContainerComponent {
    public LazyProvider provider;
}
