package otpbox

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.quavenor.R
import com.quavenor.widget.otp.OTPBoxStatus

/** One box of a one-time code field: it shows one digit, framed by the colour of its [OTPBoxStatus]. */
class OtpBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setStatus(status: OTPBoxStatus) {
        setBackgroundResource(
            when (status) {
                OTPBoxStatus.DEFAULT -> R.drawable.otp_box_default_bg
                OTPBoxStatus.ERROR -> R.drawable.otp_box_error_bg
                OTPBoxStatus.SUCCESS -> R.drawable.otp_box_success_bg
            }
        )
    }
}
