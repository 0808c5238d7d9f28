/*
 * Keeps a static MlKitContext, read under lock in getInstance, and resolves components through its
 * ComponentRuntime. getInstance and getComponent both throw instead of returning null when the
 * context is missing or is no longer the static one.
 */
package mlkit.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

@KeepForSdk
public final class MlKitContext {

    /**
     * Static lock to prevent threads from accessing the static fields simultaneously.
     */
    public static final Object lock = new Object();

    @Nullable
    public static MlKitContext instance;

    @Nullable
    public components.ComponentRuntime componentRuntime;

    @NonNull
    @KeepForSdk
    public static MlKitContext getInstance() {
        synchronized (lock) {
            // Throws IllegalStateException with this message while instance is null. Past this
            // check, instance cannot be null.
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            return Preconditions.checkNotNull(instance);
        }
    }

    @KeepForSdk
    @NonNull
    public final <T> T getComponent(@NonNull Class<T> contract) {
        // A context that is no longer the static instance is reported as deleted, so callers
        // holding an old reference fail here.
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(componentRuntime);
        return componentRuntime.get(contract);
    }

    @KeepForSdk
    @NonNull
    public final Context getApplicationContext() {
        return getComponent(Context.class);
    }
}
