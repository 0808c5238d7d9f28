package callbacks;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import org.reactivestreams.Publisher;

/**
 * Runs a one-argument function as an Rx mapper; kind names what the function returns (1: a
 * Publisher, 15: a CompletableSource, anything else: a plain value).
 */
public final class FunctionAdapter<T, R> implements Function<T, R> {
    public final Function1<? super T, ?> function;
    public final int kind;

    public FunctionAdapter(Function1<? super T, ?> function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(T value) {
        Object result = function.invoke(value);
        switch (kind) {
            case 1:
                return (R) (Publisher<?>) result;
            case 15:
                return (R) (CompletableSource) result;
            default:
                return (R) result;
        }
    }
}
