/*
 * Dispatches each accepted value to the stored Function1 through a cast chosen by kind. Kinds 0,
 * 2, 4, 6 and 8 use StreamHandler, 1 and 3 use Callback, and 7 and 9 use MappingFunction. Any
 * value outside 0 to 9 uses ResultMapper. Kind 5 calls the plain Function1 invoke with no cast, so
 * it is the only branch that accepts any Function1.
 */
package app.functions9;

import app.suggestions.ResultMapper;
import app.suggestions.StreamHandler;
import app.dispatch.MappingFunction;
import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;

import app.rx.Consumer2;
import app.events.Callback;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each value to the wrapped function; {@code kind} tells which function type it is.
 */
public final class ViewModelActionConsumer implements Consumer2 {

    /**
     * Fixed at construction. A function whose type disagrees with its kind throws
     * ClassCastException on the first accept, not earlier.
     */
    public final int kind;

    public final Function1 function;

    public ViewModelActionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        int i = kind;
        Function1 f = function;

        switch (i) {
            case 0: {
                ((StreamHandler) f).invoke(o);
                return;
            }

            case 1: {
                ((Callback) f).invoke(o);
                return;
            }

            case 2: {
                RoomViewModel.Companion companion = RoomViewModel.Companion;
                ((StreamHandler) f).invoke(o);
                return;
            }

            case 3: {
                ((Callback) f).invoke(o);
                return;
            }

            case 4: {
                ((StreamHandler) f).invoke(o);
                return;
            }

            case 5: {
                // No cast here, so any Function1 works for kind 5. Its return value is ignored, as
                // in every other branch.
                f.invoke(o);
                return;
            }

            case 6: {
                ((StreamHandler) f).invoke(o);
                return;
            }

            case 7: {
                ((MappingFunction) f).invoke(o);
                return;
            }

            case 8: {
                ((StreamHandler) f).invoke(o);
                return;
            }

            case 9: {
                ForexConfirmationViewModel.Companion companion = ForexConfirmationViewModel.Companion;
                ((MappingFunction) f).invoke(o);
                return;
            }


            default: {
                ((ResultMapper) f).invoke(o);
                return;
            }
        }
    }
}
