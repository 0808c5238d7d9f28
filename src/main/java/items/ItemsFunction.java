package items;

/** A function that the dispatching adapters call through invoke. */
public interface ItemsFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
