package com.quavenor.emailconfirmation.confirm

import com.quavenor.widget.otp.OTPCodeView

/** Empties the code typed so far; the boxes follow the input's text. */
fun OTPCodeView.clear() {
    setOTP("")
}

/** Hands each code typed into the view to [listener]. */
fun OTPCodeView.setOtpListener(listener: (Any?) -> Any?) {
    otpListener = { code -> listener(code) }
}
