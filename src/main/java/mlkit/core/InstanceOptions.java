package mlkit.core;

/**
 * The options that an instance of a {@link TypedInstanceCache} is made with.
 */
public interface InstanceOptions {
}
