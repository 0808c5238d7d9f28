/*
 * Three unrelated static helpers: two assemble strings and one closes Compose groups.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import org.bouncycastle.crypto.CipherParameters;

public final class AnimationHelpersKt {
    public static final String appendClassName(String text, CipherParameters keyParameter) {
        // Uses the runtime class name of keyParameter, not its declared type.
        return text.concat(keyParameter.getClass().getName());
    }

    public static final String buildKey(String prefix, int initialCapacity, String suffix, int keySize, int ivSize) {
        // Example: "AES", 16, "/", 128, 16 gives "AES128/16". The capacity only presizes the
        // builder.
        return new StringBuilder(initialCapacity).append(prefix).append(keySize).append(suffix).append(ivSize).toString();
    }

    public static final boolean endGroupAndCheckTrace(Composer composer) {
        // Closes the replace group before the node, then reports whether Compose tracing is
        // active.
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
