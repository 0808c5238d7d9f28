package otp

import androidx.lifecycle.MutableLiveData
import app.lambda.ProtocolErrorParser
import com.quavenor.phoneconfirmation.confirm.OtpStatus
import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import viewmodel.BaseViewModel

/**
 * The view model of a screen where the user types a code sent by SMS: where the code stands
 * ([otpStatus]), the message of a failure ([errorMessage]), how long to wait before another code
 * may be asked for ([retryAfter]) and the restarts of the resend timer ([resetTimer]).
 */
open class OtpConfirmViewModel : BaseViewModel() {

    val otpStatus = MutableLiveData(OtpStatus.DEFAULT)

    /** The message shown for the last failure. */
    val errorMessage = MutableLiveData<String?>()

    /** The wait the server asked for before another code, as it gave it. */
    val retryAfter = MutableLiveData<Long>()

    /** Emits each time the resend timer starts over. */
    val resetTimer: FlowableProcessor<Unit> = PublishProcessor.create<Unit>().toSerialized()

    /** The restarts of the resend timer, for the screen to follow. */
    val timerResets: Flowable<Unit>
        get() = resetTimer

    /** Makes the message shown for a failure. */
    val errorFormatter = ErrorFormatter

    /** The server's message of a failed request; null when it gave none. */
    object ErrorFormatter {
        fun format(error: Throwable): String? = ProtocolErrorParser.messageOf(error)
    }
}
