/*
 * Compose restart function chosen by kind. Kind 0 draws WithdrawalStatusScreen for the
 * WithdrawalInvoice held in target, and any other kind calls Content on the
 * TournamentDetailsFragment held in target. target is typed Object and cast per branch, so a kind
 * that does not match the target throws ClassCastException on invoke.
 */
package ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice;
import com.quavenor.tournaments.impl.details.TournamentDetailsFragment;
import com.quavenor.withdrawal.statuses.WithdrawalStatusScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenAdapter implements Function2 {
    public final int kind;
    public final Object target;

    public final int changed;

    /**
     * Parameter order is (target, changed, kind), not the field order, so swapping the two ints
     * selects the wrong branch.
     */
    public ComposeScreenAdapter(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (this.kind) {
            case 0:
                Composer composer1 = (Composer) composer;
                ((Integer) intValue).intValue();
                // Example: captured changed 0 becomes 1 before updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WithdrawalStatusScreenKt.WithdrawalStatusScreen((WithdrawalInvoice) this.target, composer1, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composer;
                ((Integer) intValue).intValue();
                int i = TournamentDetailsFragment.SCREEN_ID;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((TournamentDetailsFragment) this.target).Content(composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
