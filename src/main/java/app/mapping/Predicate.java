package app.mapping;

/** Tests one value; Rx operators take it directly. (Java, as its users first had it.) */
public interface Predicate<T> extends io.reactivex.functions.Predicate<T> {
}
