package confirmation;

/** A function that the dispatching adapters call through invoke. */
public interface SelectorFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
