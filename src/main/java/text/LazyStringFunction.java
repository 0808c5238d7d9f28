package text;

/** A function that the dispatching adapters call through invoke. */
public interface LazyStringFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
