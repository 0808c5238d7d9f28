/*
 * Static helpers that read typed Parcelable values from an Intent or a Bundle by fixed keys. They
 * use the class-checked getParcelable overloads, which need Android API level 33 or higher.
 */
package kyc.questionnaire;

import android.content.Intent;
import android.os.Bundle;

import com.quavenor.kyc.questionnaire.GovernanceViewStatus;
import com.quavenor.withdrawal.presentation.WithdrawalArgs;

public final class GovernanceBundleArgs {

    public static Object getCredentialException(Intent intent, Class exceptionClass) {
        // Returns null when the extra is absent or is not of the requested class.
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", exceptionClass);
    }

    public static Object getGovernanceState(Bundle bundle) {
        return bundle.getParcelable("GOVERNANCE_STATE", GovernanceViewStatus.class);
    }

    public static Object getHistoryDetailsArgs(Bundle bundle) {
        return bundle.getParcelable("Args", WithdrawalArgs.HistoryDetails.class);
    }
}
