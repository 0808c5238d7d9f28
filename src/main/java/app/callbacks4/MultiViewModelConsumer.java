/*
 * Adapts a stored Function1 to an RxJava Consumer. accept casts the target according to the kind
 * code fixed in the constructor and invokes it with each emitted value. Kind 0 expects a Mapper
 * and kind 2 a MixedFunction. Kinds 1 and 4 and every unlisted value expect a DispatchFunction3,
 * while kinds 3, 5, 6 and 7 expect a DispatchFunction. A mismatched pairing throws
 * ClassCastException on the first emission.
 */
package app.callbacks4;

import app.callbacks2.Mapper;

import app.functions3.MixedFunction;

import app.mapping.DispatchFunction;

import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;
import com.quavenor.security.activesessions.ActiveSessionsViewModel;

import kotlin.jvm.functions.Function1;

public final class MultiViewModelConsumer implements io.reactivex.functions.Consumer {
    /**
     * Values other than 0 to 7 fall into the default branch and are treated like kinds 1 and 4.
     */
    public final int kind;
    public final Function1 target;

    public MultiViewModelConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Mapper) this.target).invoke(obj);
                return;
            case 1:
                ((DispatchFunction3) this.target).invoke(obj);
                return;
            case 2:
                ((MixedFunction) this.target).invoke(obj);
                return;
            case 3:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            case 4:
                ((DispatchFunction3) this.target).invoke(obj);
                return;
            case 5:
                // The static Companion reads here and in kind 6 and the default force those view
                // model classes to initialize before dispatch.
                RoomViewModel.Companion companion = RoomViewModel.Companion;
                DispatchFunction dispatchFunction = (DispatchFunction) this.target;
                dispatchFunction.invoke(obj);
                return;
            case 6:
                ActiveSessionsViewModel.Companion companion2 = ActiveSessionsViewModel.Companion;
                DispatchFunction dispatchFunction2 = (DispatchFunction) this.target;
                dispatchFunction2.invoke(obj);
                return;
            case 7:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            default:
                FxConfirmationViewModel.Companion companion3 = FxConfirmationViewModel.Companion;
                DispatchFunction3 dispatchFunction3 = (DispatchFunction3) this.target;
                dispatchFunction3.invoke(obj);
                return;
        }
    }
}
