/*
 * Returns Unit for kind 0. Any other kind calls ApiClientFactory.create with
 * CoreServices.getDependencies() on every invoke and returns that result's timer coordinator.
 */
package ui.lambdas2;

import com.quavenor.core.CoreServices;

import components.ApiClientFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DataSourceProvider implements Function0 {
    public final int kind;

    public DataSourceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return ApiClientFactory.create(CoreServices.getDependencies()).getTimerCoordinator();
        }
    }
}
