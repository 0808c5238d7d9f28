/*
 * Wraps a callback so it can be fed Optional values, with mode fixed at construction. Every call
 * returns Unit, whatever the wrapped callback returns.
 */
package transaction.providers;

import com.quavenor.core.util.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Mode 0 passes a non-null Optional on; any other mode passes the Optional's value.
public final class OptionalCallback implements Function1 {

    public final int mode;

    public final Function1 callback;

    /**
     * The callback comes first and the mode second.
     */
    public OptionalCallback(Function1 function1, int mode) {
        this.mode = mode;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0: {
                Optional optional = (Optional) it;
                // A null argument is dropped and the callback is not called.
                if (optional != null) {
                    callback.invoke(optional);
                }
                return Unit.INSTANCE;
            }
            default: {
                Optional optional = (Optional) it;
                // The argument must not be null here, since reading value from null throws
                // NullPointerException. The value is passed on without any null check.
                Object value = optional.value;
                callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
