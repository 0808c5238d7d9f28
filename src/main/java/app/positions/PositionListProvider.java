package app.positions;

/** A function that the dispatching adapters call through invoke. */
public interface PositionListProvider extends kotlin.jvm.functions.Function1<Object, Object> {
}
