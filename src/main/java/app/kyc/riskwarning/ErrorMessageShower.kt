/*
 * Shows a long toast for a failed request. It uses the message of the first ProtocolError found by
 * walking the error's cause chain.
 */
package app.kyc.riskwarning

import android.widget.Toast
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.ProtocolError
import com.quavenor.kyc.R
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionsWarningFragment

internal class ErrorMessageShower(private val fragment: KycQuestionsWarningFragment) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        CoreServices.getApp()
        // first protocol error in the cause chain
        val protocolError = generateSequence(error) { it.cause }
            .filterIsInstance<ProtocolError>()
            .firstOrNull()
        // A null error, a chain with no ProtocolError, or a ProtocolError whose message is null
        // all fall back to the generic service error text.
        val message = protocolError?.errorMessage
            ?: fragment.getString(R.string.service_error)

        CoreServices.showToast(Toast.LENGTH_LONG, message)
    }
}
