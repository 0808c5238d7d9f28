package otpbox

import android.text.Editable
import android.text.TextWatcher
import com.quavenor.widget.otp.OTPCodeView

/** Follows the code typed into [codeView]'s field: the boxes are redrawn and the code goes to its listener. */
class OtpTextWatcher(private val codeView: OTPCodeView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        codeView.refreshDigits()
        codeView.otpListener(s?.toString().orEmpty())
    }
}
