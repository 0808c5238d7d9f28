/*
 * Adapts one of several callback objects to an RxJava Consumer, with kind deciding how target is
 * cast and invoked for each emitted value. Kinds 0, 1, 2, 5, 6, 8 and 10 invoke a
 * MultiStepFunction. Kinds 3 and 4, and every unlisted kind, invoke a ViewModelAction. Kind 9
 * invokes a plain Function1, and kind 7 sets a confirm dialog's checkbox from the emitted Boolean.
 */
package app.fragment.factory;

import app.functions3.MultiStepFunction;

import app.ui.actions.ViewModelAction;
import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.security.activesessions.ActiveSessionsViewModel;
import com.quavenor.view.ConfirmDialogView;

import kotlin.jvm.functions.Function1;

public final class MultiConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public MultiConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        // A target whose type does not match its kind fails with ClassCastException at the cast in
        // that branch.
        switch (this.kind) {
            case 0:
                ((MultiStepFunction) target).invoke(value);
                return;
            case 1:
                ((MultiStepFunction) target).invoke(value);
                return;
            case 2:
                ((MultiStepFunction) target).invoke(value);
                return;
            case 3:
                ((ViewModelAction) target).invoke(value);
                return;
            case 4:
                ((ViewModelAction) target).invoke(value);
                return;
            case 5:
                RoomViewModel.Companion companion = RoomViewModel.Companion;
                ((MultiStepFunction) target).invoke(value);
                return;
            case 6:
                ActiveSessionsViewModel.Companion sessionsCompanion = ActiveSessionsViewModel.Companion;
                ((MultiStepFunction) target).invoke(value);
                return;
            case 7:
                ((ConfirmDialogView) target).binding.checkbox.setChecked(Boolean.valueOf(((Boolean) value).booleanValue()));
                return;
            case 8:
                ((MultiStepFunction) target).invoke(value);
                return;
            case 9:
                ((Function1) target).invoke(value);
                return;
            case 10:
                ((MultiStepFunction) target).invoke(value);
                return;
            // Kinds above 10 and negative kinds fall here and are treated as ViewModelAction
            // targets.
            default:
                ((ViewModelAction) target).invoke(value);
                return;
        }
    }
}
