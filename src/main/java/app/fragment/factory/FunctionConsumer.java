/*
 * Adapts a Kotlin function to an RxJava Consumer so it can serve as a subscription callback. Every
 * branch casts the function to LambdaDispatcher and invokes it with the emitted value, so kind
 * picks a branch but not the behaviour.
 */
package app.fragment.factory;

import com.quavenor.security.activesessions.ActiveSessionsViewModel;
import com.quavenor.signals.SignalsViewModel;
import app.viewutils.LambdaDispatcher;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.function;
        switch (this.kind) {
            case 0:
                ((LambdaDispatcher) function).invoke(value);
                return;
            case 1:
                ActiveSessionsViewModel.Companion companion = ActiveSessionsViewModel.Companion;
                ((LambdaDispatcher) function).invoke(value);
                return;
            case 2:
                ((LambdaDispatcher) function).invoke(value);
                return;
            case 3:
                SignalsViewModel.Companion signalsCompanion = SignalsViewModel.Companion;
                ((LambdaDispatcher) function).invoke(value);
                return;
            // Kinds beyond 3, or negative ones, end here with the same call as every other branch.
            default:
                ((LambdaDispatcher) function).invoke(value);
                return;
        }
    }
}
