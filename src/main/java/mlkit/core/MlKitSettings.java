package mlkit.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.UUID;

/**
 * Settings for ML Kit.
 */
@KeepForSdk
public final class MlKitSettings {

    @KeepForSdk
    @NonNull
    public static final components.Component<?> component;

    @NonNull
    public final Context context;

    static {
        // Declares MlKitContext and Context as required dependencies, although the registrar
        // builds the settings from the Context alone.
        components.Component.Builder builder = components.Component.builder(MlKitSettings.class);
        builder.add(components.Dependency.required(MlKitContext.class));
        builder.add(components.Dependency.required(Context.class));
        builder.factory = MlKitRegistrar.INSTANCE;
        component = builder.build();
    }

    public MlKitSettings(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Returns the ID that identifies this installation of the ML Kit SDK. It is stored in the
     * shared preferences; when no value has been stored yet, a new one is generated, stored and
     * returned.
     */
    @KeepForSdk
    @NonNull
    public final synchronized String getInstanceId() {
        // Mode 0 is MODE_PRIVATE. The method is synchronized so two threads cannot each generate
        // and store a different ID.
        String val = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (val != null) {
            return val;
        }
        val = UUID.randomUUID().toString();
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // the next call in this process reads the same ID.
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", val).apply();
        return val;
    }

    /**
     * Retrieves the stored begin time of a download, or 0 when no start time has been recorded.
     */
    @KeepForSdk
    public final synchronized long getDownloadBeginTime(@NonNull models.RemoteModel modelNamespace) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.mlkit.internal", 0);
        // The key is the prefix followed by the unique model name. Returns 0 if no begin time was
        // stored.
        return sharedPreferences.getLong("downloading_begin_time_" + modelNamespace.getUniqueModelName(), 0);
    }
}
