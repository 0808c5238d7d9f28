/*
 * Reads the VerifyCard parcelable stored under "ARG_CARD" from a Bundle and returns it as a plain
 * Object.
 */
package app.bririlix.messages;

import android.os.Bundle;

import com.quavenor.bririlix.data.VerifyCard;

public final class VerifyCardArgs {

    public static Object fromBundle(Bundle bundle) {
        return bundle.getParcelable("ARG_CARD", VerifyCard.class);
    }
}
