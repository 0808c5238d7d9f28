/*
 * A single shared provider, reached through InstanceHolder.INSTANCE, whose get() returns a new
 * DebouncedFunction on every call.
 */
package app.kyc.questionnaire;

import provider.Provider;

public final class KycQuestionnaireProvider implements Provider {
    public static final class InstanceHolder {
        public static final KycQuestionnaireProvider INSTANCE = new KycQuestionnaireProvider();
    }

    @Override
    public final Object get() {
        return new DebouncedFunction();
    }
}
