package app.comparators;

/** A function that the dispatching adapters call through invoke. */
public interface PairComparison extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
