package app.reactive;

/**
 * A two-argument function that Rx operators (zip, combineLatest) take. In Java, with no nullness
 * annotations, so that implementations may take and give nulls or not: some pass any value through.
 */
public interface BiFunction<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    @Override
    R apply(T1 t1, T2 t2) throws Exception;
}
