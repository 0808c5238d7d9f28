/*
 * Async step run once a TP/SL change result arrives; it ignores the result and returns the future
 * from y_2.a, built from the state's order source snapshot and its garviVikEnabled flag.
 */
package app.handlers;

import com.cardinalcommerce.a.y_2;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.quavenor.core.microservices.trading.response.order.ChangeTpslResult;

public final class TpslChangeFunction implements AsyncFunction<ChangeTpslResult, Object> {
    public final TpslState2 state;

    public TpslChangeFunction(TpslState2 list) {
        this.state = list;
    }

    @Override
    public final ListenableFuture apply(ChangeTpslResult tpslResult) {
        TpslState2 tpslState2 = this.state;
        return y_2.a(tpslState2.orderSource.snapshot(), tpslState2.garviVikEnabled);
    }
}
