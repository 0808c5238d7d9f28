/*
 * Adapts a stored Function1 to an RxJava Consumer. accept casts the target according to the kind
 * code given at construction and invokes it with each emitted value. Only kind 0 expects a
 * CaptureFunction; kinds 1 to 4 and every other value expect a ViewModelActionFunction. Pairing a
 * kind with a target of another type throws ClassCastException on the first emission.
 */
package app.callbacks4;

import app.lambda.ViewModelActionFunction;

import com.quavenor.bottomsheet.custodial.CustodialHistoryViewModel;
import com.quavenor.chat.viewmodel.RoomViewModel;

import kotlin.jvm.functions.Function1;

public final class CustodialHistoryConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 target;

    public CustodialHistoryConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CaptureFunction) this.target).invoke(obj);
                return;
            case 1:
                // The static Companion read makes sure RoomViewModel is initialized before the
                // target is invoked; the default branch does the same for
                // CustodialHistoryViewModel.
                RoomViewModel.Companion companion = RoomViewModel.Companion;
                ViewModelActionFunction viewModelActionFunction = (ViewModelActionFunction) this.target;
                viewModelActionFunction.invoke(obj);
                return;
            case 2:
                ((ViewModelActionFunction) this.target).invoke(obj);
                return;
            case 3:
                ((ViewModelActionFunction) this.target).invoke(obj);
                return;
            case 4:
                ((ViewModelActionFunction) this.target).invoke(obj);
                return;
            default:
                CustodialHistoryViewModel.Companion companion2 = CustodialHistoryViewModel.Companion;
                ViewModelActionFunction viewModelActionFunction2 = (ViewModelActionFunction) this.target;
                viewModelActionFunction2.invoke(obj);
                return;
        }
    }
}
