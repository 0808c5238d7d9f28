package app.mapping;

/** Maps one value to another; Rx operators take it directly. (Java, as its users first had it.) */
public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {
}
