package mlkit.core;

/**
 * The base of ML Kit's caches of typed instances ({@link TypedInstanceCache}).
 */
public abstract class InstanceCacheBase {
}
