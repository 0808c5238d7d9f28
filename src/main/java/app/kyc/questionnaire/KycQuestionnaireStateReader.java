/*
 * Reads the questionnaire state stored in a Bundle under the STATE_QUESTIONNAIRE key, returning
 * null when no parcelable is saved there.
 */
package app.kyc.questionnaire;

import android.os.Bundle;

import com.quavenor.kyc.questionnaire.state.KycQuestionsDictionaryState;

public final class KycQuestionnaireStateReader {
    public static Object readQuestionnaireState(Bundle bundle) {
        return bundle.getParcelable("STATE_QUESTIONNAIRE", KycQuestionsDictionaryState.class);
    }
}
