/*
 * Dispatches each accepted value to the stored Function1 after a cast chosen by kind. Kind 1
 * expects a ValueMapperFunction. Kinds 0, 2, 3 and any other value expect an ActionHandler, so
 * only kind 1 differs in what the function must be.
 */
package app.functions9;

import app.callbacks.ActionHandler;
import app.dispatch.ValueMapperFunction;
import com.quavenor.welcome.changepassword.ChangePasswordViewModel;

import app.rx.Consumer2;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each value to the wrapped function; {@code kind} tells which function type it is.
 */
public final class PasswordActionConsumer implements Consumer2 {

    /**
     * Fixed at construction. A function of the wrong type for its kind throws ClassCastException
     * on the first accept rather than when the consumer is created.
     */
    public final int kind;

    public final Function1 function;

    public PasswordActionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }


    @Override
    public final void accept(Object o) {
        int i = kind;
        Function1 f = function;

        switch (i) {
            case 0: {
                ((ActionHandler) f).invoke(o);
                return;
            }
            case 1: {
                ((ValueMapperFunction) f).invoke(o);
                return;
            }
            case 2: {
                ((ActionHandler) f).invoke(o);
                return;
            }
            case 3: {
                ((ActionHandler) f).invoke(o);
                return;
            }
            default: {
                ChangePasswordViewModel.Companion companion = ChangePasswordViewModel.Companion;
                ((ActionHandler) f).invoke(o);
                return;
            }
        }
    }
}
