/*
 * Maps a value, according to idNumber, to one of eleven unrelated checks or actions: boolean tests
 * on document settings, assets, accounts and balance updates, parsing of a token JSON string,
 * input validation, formatting of a map entry, and error logging that returns Unit.
 */
package app.fragment.factory

import app.lambda.JsonParser
import app.logging.Logger2
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.auth.response.AccessTokenResponse
import com.quavenor.core.microservices.internalbilling.response.BalanceUpdate
import com.quavenor.core.microservices.kyc.response.document.DocumentSettings
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.ViewUtils
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel

class ValidationPredicate(private val idNumber: Int) : (Any) -> Any {

    /**
     * Any idNumber outside 0 to 9, negative ones included, falls to the last branch, which expects
     * a BalanceUpdate.
     */
    override fun invoke(value: Any): Any = when (idNumber) {
        // True only when there are two or more types; an empty list or a single type gives false.
        0 -> (value as DocumentSettings).types.size > 1
        1 -> !(value as Asset).isSuspended
        2 -> JsonParser.fromJson(AccessTokenResponse::class.java, value as String)
        // Cases 3 and 8 validate the same kind of layout with different ViewUtils checkers.
        3 -> ViewUtils.validateInput(value as TextInputLayout, ViewUtils.inputChecker)
        // An entry with key a and value 1 becomes "a=1"; a null key or value prints as "null".
        4 -> (value as Map.Entry<*, *>).let { "${it.key}=${it.value}" }
        5 -> {
            Logger2.error(PriceAlertViewModel.TAG, "Error during waiting for current active", value as Throwable)
            Unit
        }
        6 -> {
            Logger2.error(BinaryConfirmationViewModel.TAG, "Error get instrument", value as Throwable)
            Unit
        }
        7 -> {
            Logger2.error(ForexConfirmationViewModel.TAG, "Error plusPrice", value as Throwable)
            Unit
        }
        8 -> ViewUtils.validateInput(value as TextInputLayout, ViewUtils.inputListener)
        // != uses equals, so an account equal to EMPTY counts as empty even if it is a different
        // instance.
        9 -> (value as IQAccount) != IQAccount.EMPTY
        else -> (value as BalanceUpdate).isValid
    }
}
