/*
 * RxJava Action that, when run, unpacks a Triple of instrument UUID, InstrumentType and Boolean
 * flag. Unless the flag is true, it starts loading conditions through the view model's instrument
 * manager.
 */
package app.callbacks9;

import app.binding.AuthStateHandler;

import com.quavenor.asset_info.conditions.ConditionsAssetViewModel;
import com.quavenor.core.data.model.InstrumentType;

import io.reactivex.rxkotlin.SubscribersKt;

import java.util.UUID;

import kotlin.Triple;

public final class ConditionsSubscriber implements io.reactivex.functions.Action {
    public final Triple params;
    public final ConditionsAssetViewModel viewModel;

    public ConditionsSubscriber(Triple triple, ConditionsAssetViewModel conditionsAssetViewModel) {
        this.params = triple;
        this.viewModel = conditionsAssetViewModel;
    }

    @Override
    public final void run() {
        Triple triple = this.params;
        UUID uuid = (UUID) triple.getFirst();
        InstrumentType type = (InstrumentType) triple.getSecond();
        // A true third element skips the load. Otherwise the load is subscribed with an
        // AuthStateHandler built from the same id and type plus the constant 1 as the error
        // handler, and with a completion handler that does nothing.
        if (!((Boolean) triple.getThird()).booleanValue()) {
            SubscribersKt.subscribeBy(this.viewModel.getInstrumentManager().loadConditions(uuid, type), (kotlin.jvm.functions.Function1) new AuthStateHandler(uuid, type, 1), () -> kotlin.Unit.INSTANCE);
        }
    }
}
