/*
 * Adapts one Function1 to the Consumer2 interface. Each accepted value goes straight to
 * target.invoke. The kind number fixed at construction only picks which concrete type target is
 * cast to first. The cast is checked at run time, so a target whose class doesn't match its kind
 * throws ClassCastException before anything is invoked.
 */
package app.callbacks2;

import app.fragment.factory.PoiOrDealAnimationHandler;
import app.functions3.LambdaDispatcher;
import app.functions6.SwitchingFunction1;
import app.functions6.ViewCallback;
import app.kyc.lambdas.KycResultFunction;

import com.quavenor.security.activesessions.ActiveSessionsViewModel;

import kotlin.jvm.functions.Function1;

public final class ActiveSessionsConsumer implements functions.Consumer2 {

    /**
     * Picks the branch in accept. Values outside 0 to 11, negatives included, fall to the default,
     * which treats target as a LambdaDispatcher, as kinds 7 and 11 do.
     */
    public final int kind;
    public final Function1 target;

    public ActiveSessionsConsumer(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        Function1 target = this.target;
        switch (kind) {
            case 0:
                ((MultiCaseHandler) target).invoke(t);
                return;
            case 1:
                ((ViewCallback) target).invoke(t);
                return;
            case 2:
                ((SwitchingFunction1) target).invoke(t);
                return;
            case 3:
                // Kind 3 is the only branch with no cast, so any Function1 works here.
                target.invoke(t);
                return;
            case 4:
                ((SwitchingFunction1) target).invoke(t);
                return;
            case 5:
                ((KycResultFunction) target).invoke(t);
                return;
            case 6:
                ((PoiOrDealAnimationHandler) target).invoke(t);
                return;
            case 7:
                ActiveSessionsViewModel.Companion companion = ActiveSessionsViewModel.Companion;
                ((LambdaDispatcher) target).invoke(t);
                return;
            case 8:
                ((SwitchingFunction1) target).invoke(t);
                return;
            case 9:
                ((SwitchingFunction1) target).invoke(t);
                return;
            case 10:
                ((SwitchingFunction1) target).invoke(t);
                return;
            case 11:
                ((LambdaDispatcher) target).invoke(t);
                return;
            default:
                ((LambdaDispatcher) target).invoke(t);
        }
    }
}
