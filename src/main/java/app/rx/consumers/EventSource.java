package app.rx.consumers;

/** Something that sends events of type {@code T} to whoever listens. */
public interface EventSource<T> {
}
