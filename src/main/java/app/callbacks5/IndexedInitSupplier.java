/*
 * Serves as a Function0 that returns either Unit or whether ChartLibrary reports itself
 * initialized, depending on the selector. No target object is held.
 */
package app.callbacks5;

import com.quavenor.core.gl.ChartLibrary;
import com.quavenor.portfolio.details.PortfolioDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedInitSupplier implements Function0 {
    public final int selector;

    public IndexedInitSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                PortfolioDetailsFragment.Companion companion = PortfolioDetailsFragment.Companion;
                return Unit.INSTANCE;
            case 1:
                return Boolean.valueOf(ChartLibrary.isInitialized());
            // Any selector other than 0 or 1 throws IllegalStateException on every invoke instead
            // of returning a value.
            default:
                throw new IllegalStateException("WithdrawalComponent didn't provide");
        }
    }
}
