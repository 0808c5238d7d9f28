/*
 * Routes each accepted value by kind. Kind 0 treats the value as a Throwable and logs it through
 * Logger2.logError, with target as the message and MarkupManager's TAG. Every other kind casts
 * target to a callback type and invokes it with the value.
 */
package app.functions4;

import app.actions2.MixedEventFunction;
import app.callbacks3.FunctionMapper;
import app.callbacks4.MultiFunction;
import app.cards.verify.ScreenActionFunction;
import app.functions10.SwitchFunction2;

import com.quavenor.asset.markup.MarkupManager;

import kotlin.jvm.functions.Function1;

public final class SwitchErrorConsumer implements functions.Consumer2 {

    public final int kind;
    /**
     * Typed as Object so it can hold the String message that kind 0 needs as well as the callbacks
     * the other kinds invoke.
     */
    public final Object target;

    public SwitchErrorConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) t;
                logging.Logger2.logError(MarkupManager.Companion.TAG, (String) target, th);
                return;
            case 1:
                ((SwitchFunction2) target).invoke(t);
                return;
            case 2:
                ((MixedEventFunction) target).invoke(t);
                return;
            case 3:
                ((FunctionMapper) target).invoke(t);
                return;
            case 4:
                ((ScreenActionFunction) target).invoke(t);
                return;
            case 5:
                ((MixedEventFunction) target).invoke(t);
                return;
            case 6:
                ((Function1) target).invoke(t);
                return;
            case 7:
                ((MultiFunction) target).invoke(t);
                return;
            // Kinds 2 and 5, and any value outside 0 to 7, all treat target as a
            // MixedEventFunction.
            default:
                ((MixedEventFunction) target).invoke(t);
        }
    }
}
