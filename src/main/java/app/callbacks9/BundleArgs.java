/*
 * Static helpers that read typed Parcelable values from a Bundle under the fixed keys
 * "instrumentType" and "KEY_STATE". Each returns whatever getParcelable yields for its key and
 * class.
 */
package app.callbacks9;

import android.os.Bundle;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.tournaments.impl.is_over.TournamentIsOverState;

public final class BundleArgs {
    public static Object getInstrumentType(Bundle bundle) {
        return bundle.getParcelable("instrumentType", InstrumentType.class);
    }

    public static Object getTournamentIsOverState(Bundle bundle) {
        return bundle.getParcelable("KEY_STATE", TournamentIsOverState.class);
    }
}
