/*
 * A Callable with two separate jobs chosen by an integer kind, each reading its two inputs from
 * the untyped first and second fields. Kind 0 looks up a StrikeOption by UUID in an instrument
 * cache. Every other kind writes the second object through the first object's f method into an
 * in-memory byte stream and returns the collected bytes.
 */
package app.callbacks4;

import com.quavenor.instruments.StrikeOption;
import com.quavenor.instruments.StrikeOptionManager;

import io.sentry.O0_2;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                StrikeOption strikeOption = ((StrikeOptionManager.InstrumentCache) this.first).getInstrument((UUID) this.second);
                // A missing option and a disabled one both yield null, so callers cannot tell the
                // two apart.
                return (strikeOption == null || !strikeOption.enabled) ? null : strikeOption;
            default:
                io.sentry.P_2 serializer = (io.sentry.P_2) this.first;
                O0_2 item = (O0_2) this.second;
                // Try-with-resources closes both streams when the method returns or f throws, and
                // an IOException from writing propagates out of call.
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                     BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, io.sentry.j1_2.d))) {
                    serializer.f(item, bufferedWriter);
                    return byteArrayOutputStream.toByteArray();
                }
        }
    }
}
