/*
 * Forwards accepted values to a stored Function1, cast by selector to SmsConsentReceiver,
 * ValueMapper or FeatureActionHandler, or left uncast in case 2. accept returns nothing and keeps
 * no state between calls, so a repeated value is simply forwarded again.
 */
package app.callbacks5;

import functions.Consumer2;

import app.asset.display.ValueMapper;
import com.quavenor.core.features.instrument.InstrumentFeatureHelper;
import com.quavenor.portfolio.fragment.MicroPortfolioFragment;
import com.quavenor.push.fcm.FcmService;
import push2.FeatureActionHandler;

import kotlin.jvm.functions.Function1;

public final class IndexedPortfolioConsumer implements Consumer2 {
    public final int selector;
    public final Function1 target;

    public IndexedPortfolioConsumer(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.target;
        // Selectors 0 and 7, and any value outside 0 to 7, go to SmsConsentReceiver; 1, 3 and 5 go
        // to ValueMapper; 4 and 6 go to FeatureActionHandler.
        switch (this.selector) {
            case 0:
                ((SmsConsentReceiver) function).invoke(value);
                return;
            case 1:
                ((ValueMapper) function).invoke(value);
                return;
            case 2:
                InstrumentFeatureHelper.Companion helperCompanion = InstrumentFeatureHelper.Companion;
                // Only this case calls through Function1 directly, so any Function1 target works
                // here without a ClassCastException.
                function.invoke(value);
                return;
            case 3:
                ((ValueMapper) function).invoke(value);
                return;
            case 4:
                String tag = FcmService.TAG;
                ((FeatureActionHandler) function).invoke(value);
                return;
            case 5:
                ((ValueMapper) function).invoke(value);
                return;
            case 6:
                ((FeatureActionHandler) function).invoke(value);
                return;
            case 7:
                MicroPortfolioFragment.Companion portfolioCompanion = MicroPortfolioFragment.Companion;
                ((SmsConsentReceiver) function).invoke(value);
                return;
            default:
                ((SmsConsentReceiver) function).invoke(value);
                return;
        }
    }
}
