/*
 * Holds the tag string for the questionary view model, derived once from its class.
 */
package questionary.ui

import app.lambda.DecimalConstants
import com.quavenor.profile.account.delete.questionary.QuestionaryViewModel

object QuestionaryKeys {

    val viewModelTag: String = DecimalConstants.nameOf(QuestionaryViewModel::class)
}
