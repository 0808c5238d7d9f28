/*
 * Logs that a bonus preset is ready, with the invoice id and the preset id, through the host's
 * logger when logEnabled is true, and returns Unit so it can serve as a Kotlin Function1.
 */
package app.aldafen.di2;

import com.quavenor.deposit_bonus.data.models.AldaFenPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AldaFenPresetLogger implements Function1 {

    public final ContextLifecycleHandler host;

    public final boolean logEnabled;
    public final long invoiceId;

    public final AldaFenPreset preset;

    public AldaFenPresetLogger(ContextLifecycleHandler host, boolean logEnabled, long invoiceId, AldaFenPreset aldaFenPreset) {
        this.host = host;
        this.logEnabled = logEnabled;
        this.invoiceId = invoiceId;
        this.preset = aldaFenPreset;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Disposable, before
        // anything is logged.
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
        // The preset id is read before the logEnabled check, so preset must be non-null even when
        // logging is off.
        long presetId = preset.getId();
        String str = "Bonus ready for applying, invoiceId=" + invoiceId + ", presetId=" + presetId;
        if (logEnabled) {
            host.logger.log(str);
        }
        return Unit.INSTANCE;
    }
}
