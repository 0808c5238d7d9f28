/*
 * A phantom reference to a TrackedResource, enqueued on queue after the resource becomes phantom
 * reachable. It carries the set that ReferenceCleaner removes it from, plus
 * CleanupAction.INSTANCE.
 */
package mlkit.core;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
  public final Set references;
  public final CleanupAction cleaner;

  public CleanupReference(TrackedResource referent, ReferenceQueue queue, Set references) {
    super(referent, queue);
    this.references = references;
    this.cleaner = CleanupAction.INSTANCE;
  }
}
