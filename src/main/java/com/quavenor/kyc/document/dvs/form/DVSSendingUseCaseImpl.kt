package com.quavenor.kyc.document.dvs.form

import androidx.lifecycle.MutableLiveData
import app.lambda.ProtocolErrorParser
import com.quavenor.core.LazyString

/**
 * Sends the DVS form of [DVSFormFragment] and keeps what the screen shows while it does: whether a
 * send is running ([isSending]), the text of the last error ([errorText]) and the answer picked in
 * the form ([selectedValue]; null while none is).
 */
class DVSSendingUseCaseImpl {

    /** True while the form is being sent. */
    val isSending = MutableLiveData<Boolean>(false)

    /** The text of the error the last send ended with. */
    val errorText = MutableLiveData<LazyString>()

    /** The answer picked in the form; null or empty while none is. */
    val selectedValue = MutableLiveData<String?>()

    /** Finds the server's error answer in a failed send. */
    val errorParser: ProtocolErrorParser = ProtocolErrorParser

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "DVSSendingUseCaseImpl"
    }
}
