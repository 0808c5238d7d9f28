/*
 * Wraps a Function1 as a Consumer2 and forwards every value it accepts to that callback's invoke,
 * after casting the callback to the class its integer kind selects. Kinds 4, 8 and any unlisted
 * kind expect a ValueMapper, kinds 5, 6 and 9 an OrderMapper, and kinds 0 to 3 one class each.
 * Kind 7 is the only branch that calls invoke through the Function1 interface without a cast.
 */
package app.callbacks4;

import feed.FeedCallback;
import app.portfolio.order.OrderMapper;
import reactive.Consumer2;
import app.callbacks5.ActionCallback;
import app.dispatch3.ValueMapper;

import com.quavenor.asset_info.conditions.ConditionsCallback;
import com.quavenor.feed.FeedViewModel;

import kotlin.jvm.functions.Function1;

public final class FeedCallbackConsumer implements Consumer2 {
    public final int kind;
    public final Function1 callback;

    public FeedCallbackConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                ((InstrumentTaskFunction) function1).invoke(obj);
                return;
            case 1:
                ((ActionCallback) function1).invoke(obj);
                return;
            case 2:
                ((ConditionsCallback) function1).invoke(obj);
                return;
            case 3:
                FeedViewModel.Companion companion = FeedViewModel.Companion;
                ((FeedCallback) function1).invoke(obj);
                return;
            case 4:
                ((ValueMapper) function1).invoke(obj);
                return;
            case 5:
                ((OrderMapper) function1).invoke(obj);
                return;
            case 6:
                ((OrderMapper) function1).invoke(obj);
                return;
            case 7:
                // With no cast, kind 7 accepts any Function1 implementation and cannot fail with
                // ClassCastException.
                function1.invoke(obj);
                return;
            case 8:
                ((ValueMapper) function1).invoke(obj);
                return;
            case 9:
                ((OrderMapper) function1).invoke(obj);
                return;
            // Kinds 10 and above, or negative kinds, share the ValueMapper cast with kinds 4 and
            // 8.
            default:
                ((ValueMapper) function1).invoke(obj);
                return;
        }
    }
}
