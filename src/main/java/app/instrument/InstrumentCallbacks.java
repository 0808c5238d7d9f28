package app.instrument;

/** A function that the dispatching adapters call through invoke. */
public interface InstrumentCallbacks extends kotlin.jvm.functions.Function1<Object, Object> {
}
