/*
 * Callback whose behaviour depends on idNumber: with 0 it handles a failed document-type load on
 * the KYC view model, and otherwise it shows a welcome screen through the parent fragment's
 * WelcomeViewModel.
 */
package app.fragment.factory

import app.functions2.EventMapper
import app.logging.Logger2
import app.callbacks3.SwitchMapper
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.ProtocolError
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeViewModel
import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.WelcomeViewModel
import com.quavenor.welcome.combine.WelcomeCombineFragment

class ErrorOrWelcomeHandler(private val owner: Any, private val idNumber: Int) : (Any?) -> Unit {

    /**
     * In the non-zero branch, a null value or a fragment with no parent leaves the screen
     * unchanged.
     */
    override fun invoke(p1: Any?) {
        when (idNumber) {
            0 -> {
                // Logs the failure, then posts a toast command that carries the message of the
                // first protocol error found in the cause chain, or null so that the toast falls
                // back to its generic text, and then disables submit.
                val throwable = p1 as Throwable
                Logger2.d(KycDocsTypeViewModel.TAG, "Unable to init document", throwable)
                val commands = (owner as KycDocsTypeViewModel).liveDataHolder.commands
                CoreServices.getCore()
                // Walks the cause chain looking for a protocol error to show its text
                val protocolError = generateSequence(throwable, EventMapper(6))
                    .filter(SwitchMapper(10))
                    .firstOrNull() as ProtocolError?
                commands.postValue(ToastOrNameMatch(protocolError?.errorMessage, 0))
                owner.submitEnabled.onNext(false)
            }
            else -> if (p1 != null) (p1 as WelcomeScreen).run {
                (owner as WelcomeCombineFragment).parentFragment?.let { WelcomeViewModel.get(it).showScreen(this) }
            }
        }
    }
}
