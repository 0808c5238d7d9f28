package kyc

import com.quavenor.R
import com.quavenor.core.microservices.kyc.response.VerificationLevelIndicator

/** The icon and colour resources that mark a verification level in the menu, by its indicator. */
object LevelIndicatorResources {

    /** The badge drawable: the same ones the portfolio's verification badge shows. */
    @JvmStatic
    fun iconOf(indicator: VerificationLevelIndicator): Int = when (indicator) {
        VerificationLevelIndicator.REQUIRED -> 2131231372
        VerificationLevelIndicator.NEED_ACTION -> 2131232301
    }

    /** The colour the indicator is drawn in: red for a required step, yellow for an action needed. */
    @JvmStatic
    fun colorOf(indicator: VerificationLevelIndicator): Int = when (indicator) {
        VerificationLevelIndicator.REQUIRED -> R.color.red
        VerificationLevelIndicator.NEED_ACTION -> R.color.yellow_ffc400
    }
}
