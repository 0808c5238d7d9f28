/*
 * Wraps the common component that KycQuestionnaireStepFactory reads its LiveDataHolder from.
 */
package kyc.questionnaire;

import common.CommonComponent;

public final class StepDependency {

    public final CommonComponent client;

    public StepDependency(CommonComponent client) {
        this.client = client;
    }
}
