/*
 * Reads the CardStatus stored under ARG_STATUS from a Bundle, or null when the key is absent or
 * holds another type.
 */
package app.cardverification;

import android.os.Bundle;

import com.quavenor.bririlix.data.CardStatus;

import java.io.Serializable;

public final class CardStatusArgs {
    public static Serializable getStatus(Bundle bundle) {
        return bundle.getSerializable("ARG_STATUS", CardStatus.class);
    }
}
