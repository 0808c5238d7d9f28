package binding;

import kotlin.jvm.functions.Function1;

/**
 * The callback of many cases under this package's name: each call goes to
 * app.binding.MultiCaseFunction made with the same param and case id.
 */
public final class MultiCaseFunction implements Function1<Object, Object> {
    private final app.binding.MultiCaseFunction delegate;

    public MultiCaseFunction(Object param, int id) {
        this.delegate = new app.binding.MultiCaseFunction(param, id);
    }

    @Override
    public Object invoke(Object v) {
        return delegate.invoke(v);
    }
}
