/*
 * Static helpers that read typed Parcelable values from a Bundle by fixed keys, each checked
 * against a given class.
 */
package kyc.questionnaire;

import android.os.Bundle;

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep;
import com.quavenor.portfolio.position.Position;
import com.quavenor.withdrawal.presentation.WithdrawalArgs;

public final class KycBundleArgs {

    public static Object getKycStep(Bundle bundle) {
        return bundle.getParcelable("STEP", KycCustomerStep.class);
    }

    public static Object getOneClickArgs(Bundle bundle) {
        // Uses the same Args key as getHistoryDetailsArgs; the class argument decides which args
        // type is accepted.
        return bundle.getParcelable("Args", WithdrawalArgs.OneClick.class);
    }

    public static Object getPositionModel(Bundle bundle) {
        return bundle.getParcelable("arg.position_model", Position.class);
    }
}
