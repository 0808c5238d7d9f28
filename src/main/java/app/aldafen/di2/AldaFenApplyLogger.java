package app.aldafen.di2;

import com.quavenor.deposit_bonus.data.models.ApplyAldaFenResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs only the invoice id when logEnabled is true. The cast on entry throws if invoke receives
 * anything but ApplyAldaFenResponse.
 */
public final class AldaFenApplyLogger implements Function1 {

    public final ContextLifecycleHandler host;

    public final boolean logEnabled;
    public final long invoiceId;

    public AldaFenApplyLogger(ContextLifecycleHandler host, boolean logEnabled, long invoiceId) {
        this.host = host;
        this.logEnabled = logEnabled;
        this.invoiceId = invoiceId;
    }

    @Override
    public final Object invoke(Object obj) {
        ApplyAldaFenResponse response = (ApplyAldaFenResponse) obj;
        String str = "Bonus was applyed, invoiceId=" + invoiceId;
        if (logEnabled) {
            host.logger.log(str);
        }
        return Unit.INSTANCE;
    }
}
