/*
 * Lets one Function0 class carry three unrelated computations, chosen by kind, and each casts
 * target to the type it needs, so a mismatched target throws ClassCastException.
 */
package app.toggles.providers;

import app.lambda.FragmentUtils;

import auth.ConfigAdapter;
import auth.QualifierConstants;

import com.quavenor.core.features.toggles.TogglesRepository;
import com.quavenor.core.ui.compose.TooltipState;
import com.quavenor.kyc.questionnaire.substeps.BaseKycQuestionnaireSubStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** LazySupplier — Function0 whose body is selected by kind. */
public final class LazySupplier implements Function0 {
    public final int kind;
    public final Object target;

    public LazySupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                TogglesRepository repo = (TogglesRepository) target;
                com.quavenor.core.features.toggles.TogglesAction action =
                        new com.quavenor.core.features.toggles.TogglesAction(repo);
                // Builds a Toggles request from ConfigAdapter, an action bound to the repository,
                // and the toggle source's current values and update stream. The source is read
                // when invoke runs, not when this object is created.
                return QualifierConstants.Request2.create(ConfigAdapter.INSTANCE, "Toggles", action, repo.toggleSource.getValues(), repo.toggleSource.getUpdates(), 48);
            }
            case 1: {
                BaseKycQuestionnaireSubStepFragment.Companion companion = BaseKycQuestionnaireSubStepFragment.Companion;
                // Reads the int ARG_QUESTION_TYPE from the fragment's arguments and returns it
                // boxed as an Integer.
                return FragmentUtils.arguments((BaseKycQuestionnaireSubStepFragment) target).getInt("ARG_QUESTION_TYPE");
            }
            default: {
                TooltipState state = (TooltipState) target;
                // Sets the tooltip state's visible value to false and returns Unit, because a
                // Kotlin Function0 needs a non-void result.
                state.visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
