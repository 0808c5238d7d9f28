package app.util;

/** A value that is made on its first read and then kept; {@link #getValue()} returns it. */
public interface LazyValue<T> {
    T getValue();
}
