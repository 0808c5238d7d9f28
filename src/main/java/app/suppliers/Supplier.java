package app.suppliers;

/** Gives an object of type {@code T} each time it is asked (a Dagger provider as its users hold it). */
public interface Supplier<T> {
    T get();
}
