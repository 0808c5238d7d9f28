package androidx.camera.camera2.internal

import com.quavenor.core.util.Optional
import io.reactivex.functions.Function

/**
 * The app's error fallback that the shrunk build placed in this package: whatever the error, the
 * value is an empty [Optional], as when the request is skipped.
 */
class K_2<T> : Function<Throwable, Optional<T>> {
    override fun apply(error: Throwable): Optional<T> = Optional.empty()
}
