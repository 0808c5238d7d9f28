/*
 * Two-argument callback that replaces the info view model's state with a fixed PromoInfoState,
 * whatever promocode result and throwable it receives.
 */
package promo.centre.ui;

import com.quavenor.promo_centre.ui.info.PromoCentreInfoViewModel;
import com.quavenor.promocode.data.requests.models.Promocode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromoInfoErrorHandler implements Function2 {
    public final PromoCentreInfoViewModel viewModel;

    public PromoInfoErrorHandler(PromoCentreInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result, Object e) {
        // Both casts throw ClassCastException for a value of another type, while null passes them.
        Promocode promocode = (Promocode) result;
        Throwable throwable = (Throwable) e;
        viewModel.infoState.setValue(new PromoInfoState(true, true, false));
        return Unit.INSTANCE;
    }
}
