/*
 * Reads the MethodWarningArgs parcelable stored under the key "ARGS" from the given bundle,
 * yielding null when that key is absent.
 */
package app.dialog;

import android.os.Bundle;

import com.quavenor.withdraw.MethodWarningArgs;

public final class BundleArgs {

    public static Object getMethodWarningArgs(Bundle argumentsWhere) {
        return argumentsWhere.getParcelable("ARGS", MethodWarningArgs.class);
    }
}
