/*
 * Reads the InstrumentType stored under "arg.instrumentType" through the typed getParcelable
 * overload, which Android provides from API 33.
 */
package app.callbacks5;

import android.os.Bundle;

import com.quavenor.core.data.model.InstrumentType;

public final class InstrumentTypeArgs {
    public static Object readInstrumentType(Bundle bundle) {
        return bundle.getParcelable("arg.instrumentType", InstrumentType.class);
    }
}
