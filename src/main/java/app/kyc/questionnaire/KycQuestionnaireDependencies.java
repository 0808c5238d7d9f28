package app.kyc.questionnaire;

import javax.inject.Provider;

/**
 * What the questionnaire's factory draws from: holderProvider gives the navigation holder of each
 * new helper.
 */
public final class KycQuestionnaireDependencies {
    public final Provider<?> holderProvider;

    public KycQuestionnaireDependencies(Provider<?> holderProvider) {
        this.holderProvider = holderProvider;
    }
}
