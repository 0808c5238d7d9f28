/*
 * Three static helpers. One remembers a Box measure policy aligned top-start and then opens a
 * replaceable group. One registers an algorithm on a provider and starts a builder. One sums four
 * sizes.
 */
package androidx.compose.animation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import com.google.android.gms.internal.clearcut.zzbn;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class AnimationMeasureKt {
    public static final MeasurePolicy rememberTopStartBoxPolicy(Alignment.Companion alignment, boolean propagateMinConstraints, Composer composer, int changed, int groupKey) {
        MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), propagateMinConstraints, composer, changed);
        // The group is opened after the policy is remembered and is left open when this returns.
        composer.startReplaceableGroup(groupKey);
        return policy;
    }

    public static final StringBuilder addAlgorithmAndBuild(ConfigurableProvider provider, String algorithm, String className, String initial) {
        // The registration is a side effect only; the returned builder holds just the initial
        // text.
        provider.addAlgorithm(algorithm, className);
        return new StringBuilder(initial);
    }

    public static final int sumSizes(int width, int height0, int height1, int height2) {
        // Only width goes through zzbn.zzt; the three others are added unchanged.
        return zzbn.zzt(width) + height0 + height1 + height2;
    }
}
