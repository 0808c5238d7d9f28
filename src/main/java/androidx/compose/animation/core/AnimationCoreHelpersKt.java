/*
 * String helpers, one of which first registers an algorithm class on a ConfigurableProvider.
 */
package androidx.compose.animation.core;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class AnimationCoreHelpersKt {
    public static final String addAlgorithmAndConcat(String algorithm, String className, String first, String second, ConfigurableProvider provider) {
        provider.addAlgorithm(algorithm, className);
        // The result does not depend on the registration above.
        return first + second;
    }

    public static final StringBuilder buildLongKey(long value, String prefix, String middle, String suffix) {
        // Returns the open builder for more appends; e.g. 42, "id=", ":", "x" gives "id=42:x".
        return new StringBuilder(prefix).append(value).append(middle).append(suffix);
    }

    public static final String buildIndexedKey(String prefix, int index, char suffix) {
        // Example: "k", 3, ']' gives "k3]".
        return new StringBuilder(prefix).append(index).append(suffix).toString();
    }
}
