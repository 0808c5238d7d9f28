/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer: each value goes to invoke after
 * the function is cast to the type that kind selects. Kind 0 uses a state handler, kind 1 a state
 * observer, and kind 2 plus every other kind a mapping function.
 */
package app.callbacks5;

import app.callbacks3.StateHandler;
import functions.MappingFunction;
import observers.StateObserver;

import kotlin.jvm.functions.Function1;

public final class RoutedConsumerG implements io.reactivex.functions.Consumer {
    // Selects which handler type the target is invoked as
    public final int kind;
    /**
     * Final and set once, so the route cannot change while a subscription holds this consumer.
     */
    public final Function1 target;

    public RoutedConsumerG(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((StateHandler) this.target).invoke(obj);
                break;
            case 1:
                ((StateObserver) this.target).invoke(obj);
                break;
            case 2:
                ((MappingFunction) this.target).invoke(obj);
                break;
            default:
                ((MappingFunction) this.target).invoke(obj);
                break;
        }
    }

}
