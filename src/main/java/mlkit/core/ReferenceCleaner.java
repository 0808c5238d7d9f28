/*
 * Drains a reference queue. Each CleanupReference the queue yields is removed from its set and
 * cleared, and the loop stops once the shared set is empty.
 */
package mlkit.core;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleaner implements Runnable {
  public final ReferenceQueue queue;
  public final Set references;

  public ReferenceCleaner(ReferenceQueue queue, Set references) {
    this.queue = queue;
    this.references = references;
  }

  @Override
  public final void run() {
    while (!references.isEmpty()) {
      try {
        // Blocks until a tracked referent has been collected.
        CleanupReference reference = (CleanupReference) queue.remove();
        // Clears the reference only when the remove succeeded, so a reference already gone from
        // the set is left alone.
        if (reference.references.remove(reference)) {
          reference.clear();
        }
      } catch (InterruptedException e) {
        // Ignore.
      }
    }
  }
}
