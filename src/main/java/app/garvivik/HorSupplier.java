/*
 * Returns the result of HorFactory.create on each invoke, so callers can use it as a Function0
 * factory.
 */
package app.garvivik;

import com.quavenor.hor.HorFactory;

import kotlin.jvm.functions.Function0;

public final class HorSupplier implements Function0 {
    public HorSupplier() {
    }

    @Override
    public final Object invoke() {
        return HorFactory.create();
    }
}
