package mlkit.core;

/** An object whose collection a {@link CleanupReference} watches for. */
public interface TrackedResource {
}
