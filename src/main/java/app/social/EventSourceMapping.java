package app.social;

/** A function that the dispatching adapters call through invoke. */
public interface EventSourceMapping extends kotlin.jvm.functions.Function1<Object, Object> {
}
