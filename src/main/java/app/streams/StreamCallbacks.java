package app.streams;

/** A function that the dispatching adapters call through invoke. */
public interface StreamCallbacks extends kotlin.jvm.functions.Function1<Object, Object> {
}
