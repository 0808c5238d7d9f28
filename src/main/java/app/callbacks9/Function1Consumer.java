/*
 * RxJava Consumer that forwards each accepted value to a stored Kotlin Function1, first casting it
 * to the concrete class its integer kind expects. Kinds 2, 3, 4 and the default branch all call an
 * ActionHandler, and kinds 5 to 7 call a MappingFunction2. Kinds 0, 1 and 8 call a
 * ResultActionFunction, MappedFunction and SwitchCallback respectively. The return value of each
 * invoke is dropped.
 */
package app.callbacks9;

import app.callbacks6.SwitchCallback;
import app.dispatch.MappingFunction2;
import app.functions3.ActionHandler;
import app.functions3.ResultActionFunction;
import app.pendingorders.di.MappedFunction;

import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;
import com.quavenor.tpsl.TpslViewModel;

import kotlin.jvm.functions.Function1;

public final class Function1Consumer implements io.reactivex.functions.Consumer {
    // Selects which kind of function the accepted value is handed to
    public final int kind;
    /**
     * Must be an instance of the class cast for this kind; a mismatch makes accept throw
     * ClassCastException.
     */
    public final Function1 target;

    public Function1Consumer(Function1 function1, int kind) {
        this.kind = kind;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.target;
        switch (kind) {
            case 0:
                ((ResultActionFunction) function1).invoke(obj);
                return;
            case 1:
                ((MappedFunction) function1).invoke(obj);
                return;
            case 2:
                ((ActionHandler) function1).invoke(obj);
                return;
            case 3:
                ((ActionHandler) function1).invoke(obj);
                return;
            case 4:
                ((ActionHandler) function1).invoke(obj);
                return;
            case 5:
                TpslViewModel.Companion tpslCompanion = TpslViewModel.Companion;
                ((MappingFunction2) function1).invoke(obj);
                return;
            case 6:
                ((MappingFunction2) function1).invoke(obj);
                return;
            case 7:
                FxConfirmationViewModel.Companion fxCompanion = FxConfirmationViewModel.Companion;
                ((MappingFunction2) function1).invoke(obj);
                return;
            case 8:
                ((SwitchCallback) function1).invoke(obj);
                return;
            // Kind values outside 0 to 8 reach this branch, so they behave like kinds 2 to 4.
            default:
                ((ActionHandler) function1).invoke(obj);
                return;
        }
    }
}
