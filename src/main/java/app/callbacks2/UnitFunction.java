/*
 * A no-argument function that always returns Unit. Type 0 does nothing else, while any other type
 * first logs "Position has been sold" under PortfolioListViewModel.TAG.
 */
package app.callbacks2;

import com.quavenor.portfolio.list.PortfolioListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunction implements Function0 {

    public final int type;

    public UnitFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return Unit.INSTANCE;
            default:
                logging.Logger2.logMessage(PortfolioListViewModel.TAG, "Position has been sold", null);
                return Unit.INSTANCE;
        }
    }
}
