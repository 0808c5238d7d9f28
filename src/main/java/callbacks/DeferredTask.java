/*
 * Wraps one of two deferred actions as a no-argument Kotlin function, chosen by the kind code
 * passed with a target of matching type. Kind 0 gathers results from an asset category collector;
 * any other kind clears a flag on a withdrawal history view model.
 */
package callbacks;

import com.quavenor.assets.horizontal.model.AssetModelImpl;
import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory;
import com.quavenor.withdrawal.history.overview.WithdrawalHistoryOverviewViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kind 0 expects the target to be a CategoryCollector and any other kind a
        // WithdrawalHistoryOverviewViewModel; a mismatch throws ClassCastException here.
        switch (kind) {
            case 0: {
                // A fresh list is made on every call and filled by collect once per category in
                // order, so repeated invokes do not add to earlier results.
                ArrayList results = new ArrayList<>();
                AssetModelImpl.CategoryCollector chain = (AssetModelImpl.CategoryCollector) target;
                for (AssetCategory category : chain.categories) {
                    chain.collect(results, category);
                }
                return results;
            }
            default: {
                WithdrawalHistoryOverviewViewModel vm = (WithdrawalHistoryOverviewViewModel) target;
                vm.stateFlag.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
