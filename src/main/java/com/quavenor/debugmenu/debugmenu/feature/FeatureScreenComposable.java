/*
 * A single restart callback shared by three composables. The variant fixed at construction decides
 * whether invoke calls FeatureRow, WithdrawalMethodFaq or InputField. The two stored arguments are
 * cast to that composable's parameter types and passed with the Composer and the adjusted change
 * mask.
 */
package com.quavenor.debugmenu.debugmenu.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.quavenor.withdrawal.method.oneclick.WithdrawalMethodFaqKt;

import inputs.InputFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeatureScreenComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The constructor takes the change mask first and the variant second, which differs from the
     * field order. Swapping the two would send the mask in as the variant.
     */
    public FeatureScreenComposable(int i, int i2, Object obj, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The variant selects which composable this shared lambda restarts.
        switch (variant) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FeaturesScreenKt.FeatureRow((FeatureItem) this.first, (FeaturesScreenState) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WithdrawalMethodFaqKt.WithdrawalMethodFaq((State) this.first, (Modifier) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 lands here, so both 2 and 7 call InputField with first
            // as a String and second as a Function1. A wrong pairing of variant and arguments only
            // shows up as a ClassCastException when Compose runs the callback.
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InputFieldKt.InputField((String) this.first, (Function1) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
