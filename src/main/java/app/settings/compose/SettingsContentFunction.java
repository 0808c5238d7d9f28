/*
 * Acts as a two-argument Compose callback that receives a Composer and an Integer and re-renders
 * one of two composables chosen by mode. Mode 0 draws the pending-order settings layout for a view
 * model target. Any other mode calls Content on a fragment target. In both cases the stored flags
 * have their lowest bit forced on and are passed through RecomposeScopeImplKt.updateChangedFlags
 * before the call.
 */
package app.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.generalsettings.trading_mode.VelroRexFragment;
import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsViewModel;
import com.quavenor.option_pending_orders.settings.ui.layouts.EllaTorOrderSettingsLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsContentFunction implements Function2 {
    // 0 renders the pending order settings layout, otherwise the trading mode fragment content
    public final int mode;
    public final Object target;
    public final int flags;

    public SettingsContentFunction(Object target, int flags, int mode) {
        this.mode = mode;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Object target = this.target;
        int flags = this.flags;
        int mode = this.mode;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (mode) {
            case 0:
                {
                    // The flags value is OR-ed with 1 before adjustment. For example, stored flags
                    // of 6 become 7 and flags of 0 become 1 before updateChangedFlags runs.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    EllaTorOrderSettingsLayoutKt.EllaTorOrderSettingsLayout((EllaTorOrderSettingsViewModel) target, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    VelroRexFragment.Companion companion = VelroRexFragment.Companion;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ((VelroRexFragment) target).Content(composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
