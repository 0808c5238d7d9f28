/*
 * Shows a resolved warning message on the KYC navigator. An empty message hides the warning toast,
 * and any other text shows it. A null argument changes nothing.
 */
package app.kyc.lambdas

import android.view.View
import com.quavenor.core.LazyString
import com.quavenor.kyc.navigator.KycNavigatorFragment

class WarningToastConsumer(val fragment:KycNavigatorFragment):(Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1?.let {
            val msg = (it as LazyString).resolve(fragment.resources)
            fragment.binding.warningToast.visibility = if (msg.length > 0) View.VISIBLE else View.GONE
            fragment.binding.warningMessage.text = msg
        }
        return Unit
    }
}
