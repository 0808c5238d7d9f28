/*
 * Builds a new object on each get from two untyped providers, with kind choosing the branch. Kind
 * 0 gives a PrefillOrderTPSLUseCase, 1 an AmountCalculatorState, and any other value a
 * SantaPromocodeUseCase. Each branch casts the providers to different classes, so the kind given
 * must match the providers passed in, or get throws ClassCastException.
 */
package app.callbacks3;

import com.quavenor.core.microservices.trading.response.asset.Asset;
import com.quavenor.core.util.SessionInfo;
import com.quavenor.instrument.amounttools.AmountControl;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.PrefillOrderTPSLUseCase;
import com.quavenor.new_year_theme.santa.SantaPromocodeMapper;
import com.quavenor.new_year_theme.santa.SantaPromocodeUseCase;

import app.dialog.actions.AmountCalculatorState;
import newyear.SantaComponent;
import promo.PromocodeRepository;

// Builds one of three use cases, chosen by kind, from the given providers.
public final class UseCaseFactory implements dagger.internal.Provider {
    public final int kind;
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;

    /**
     * The kind comes last, after both providers.
     */
    public UseCaseFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                String name = (String) ((dagger.internal.InstanceFactory) this.firstProvider).get();
                // For kind 0, the first provider is an InstanceFactory holding the String, and the
                // second must be the PortfolioFactory itself, whose Flowable is passed on.
                io.reactivex.Flowable ui = (io.reactivex.Flowable) ((PortfolioFactory) this.secondProvider).get();
                return new PrefillOrderTPSLUseCase(name, ui);
            }
            case 1: {
                // Kind 1 calls get through the plain Provider interface and casts only the results
                // to Asset and AmountControl.
                Asset asset = (Asset) this.firstProvider.get();
                AmountControl settings = (AmountControl) this.secondProvider.get();
                return new AmountCalculatorState(asset, settings);
            }
            default: {
                SessionInfo sessionInfo = (SessionInfo) ((SantaComponent.SessionInfoSupplier) this.firstProvider).get();
                PromocodeRepository repository = (PromocodeRepository) ((SantaComponent.PromocodeRepositorySupplier) this.secondProvider).get();
                // The mapper is created fresh on every call rather than taken from a provider.
                SantaPromocodeMapper mapper = new SantaPromocodeMapper();
                return new SantaPromocodeUseCase(sessionInfo, repository, mapper);
            }
        }
    }
}
