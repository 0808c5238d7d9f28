/*
 * A Runnable whose work is picked by kind. Kind 0 requests focus on the KYC toolbar input before
 * showing the keyboard for it. Other kinds call a function of the target's own class.
 */
package app.kyc.lambdas

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import com.facebook.login.DeviceAuthDialog
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.kyc.navigator.KycNavigatorFragment

class DispatchRunnable(val target:Any,val kind:Int):Runnable{
    override fun run() {
        when(kind) {
            0 -> {target as KycNavigatorFragment;target.binding.toolbar.input.requestFocus()
                KeyboardUtils.showKeyboard(target.binding.toolbar.input)}
            1 -> AndroidComposeViewAccessibilityDelegateCompat.b(target as AndroidComposeViewAccessibilityDelegateCompat)
            else -> {(target as DeviceAuthDialog).p0()}

        }
    }

}
