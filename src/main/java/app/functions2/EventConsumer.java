/*
 * Adapts a Kotlin Function1 to Consumer2 so that it can receive values from a reactive stream, and
 * forwards each accepted value unchanged. caseIndex only picks the concrete type the wrapped
 * function is cast to before the call. Indices 0 and 1 expect EventMapper, 4 expects
 * ChartToolAction, 2, 3 and 5 to 7 expect MultiHandler, and any other index expects
 * MixedEventFunction. If the index and the wrapped type do not match, a ClassCastException is
 * thrown on the first value.
 */
package app.functions2;

import app.actions2.MixedEventFunction;
import app.cashback.MultiHandler;

import reactive.Consumer2;

import com.quavenor.zenmerio.ChartToolAction;
import com.quavenor.security.changepass.ChangePassViewModel;

import kotlin.jvm.functions.Function1;

public final class EventConsumer implements Consumer2 {
    public final Function1 consumer;
    public final int caseIndex;

    public EventConsumer(Function1 consumer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object value) {
        Function1 consumer = this.consumer;
        switch (caseIndex) {
            case 0:
                ((EventMapper) consumer).invoke(value);
                return;
            case 1:
                ((EventMapper) consumer).invoke(value);
                return;
            case 2:
                ((MultiHandler) consumer).invoke(value);
                return;
            case 3:
                ChangePassViewModel.Companion companion = ChangePassViewModel.Companion;
                ((MultiHandler) consumer).invoke(value);
                return;
            case 4:
                ((ChartToolAction) consumer).invoke(value);
                return;
            case 5:
                ((MultiHandler) consumer).invoke(value);
                return;
            case 6:
                ((MultiHandler) consumer).invoke(value);
                return;
            case 7:
                ((MultiHandler) consumer).invoke(value);
                return;
            default:
                ((MixedEventFunction) consumer).invoke(value);
        }
    }
}
