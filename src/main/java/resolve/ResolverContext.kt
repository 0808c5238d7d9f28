package resolve

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * What the lazy descriptors are resolved with; [components] holds the shared services.
 */
class ResolverContext(val components: Components) {
    /** Services shared by every descriptor of one resolution. */
    class Components(val storageManager: StorageManager = LockBasedStorageManager("ResolverContext"))
}
