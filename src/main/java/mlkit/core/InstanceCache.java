package mlkit.core;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple cache that maps key to an instance.
 *
 * @param <K> The key type.
 * @param <V> The type of instances stored in the cache.
 */
@KeepForSdk
public abstract class InstanceCache<K, V> {
  /**
   * Every read and write of this map happens while holding its own monitor.
   */
  @GuardedBy("instances")
  private final Map<K, V> instances = new HashMap<>();

  /** Gets an instance from the cache. */
  @NonNull
  @KeepForSdk
  public V get(@NonNull K key) {
    // Use a lock to avoid race condition.
    synchronized (instances) {
      // Use cached instance if key match.
      if (instances.containsKey(key)) {
        // Uses containsKey, so a key already mapped to null counts as cached.
        return instances.get(key);
      } else {
        // Create a new instance if missing.
        V instance = create(key);
        // Put instance to instance cache.
        instances.put(key, instance);
        // create runs under the lock, so each key gets one instance, but a slow create also blocks
        // lookups of other keys.
        return instance;
      }
    }
  }

  /**
   * Create an instance. The implementation should not cache the object, which is done in
   * InstanceCache.
   */
  @NonNull
  @KeepForSdk
  public abstract V create(@NonNull K key);
}
