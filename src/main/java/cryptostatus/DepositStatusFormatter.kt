package cryptostatus

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.crypto.CryptoDeposit
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositStatus

/** The status line of a crypto deposit: its text and the colour it is shown in. */
object DepositStatusFormatter {

    /** Green once paid, red when failed or run out of time, yellow while waiting, grey when new. */
    @JvmStatic
    @ColorInt
    fun color(deposit: CryptoDeposit): Int = CoreServices.getColor(
        when (deposit.status) {
            CryptoDepositStatus.SUCCESS -> R.color.green
            CryptoDepositStatus.FAILED, CryptoDepositStatus.EXPIRED -> R.color.red
            CryptoDepositStatus.PENDING -> R.color.yellow_ffc400
            CryptoDepositStatus.NEW -> R.color.gray_15
        }
    )

    /** The name of the deposit's status. */
    @JvmStatic
    @StringRes
    fun text(deposit: CryptoDeposit): Int = when (deposit.status) {
        CryptoDepositStatus.NEW -> R.string.crypto_status_new
        CryptoDepositStatus.PENDING -> R.string.crypto_status_pending
        CryptoDepositStatus.SUCCESS -> R.string.crypto_status_success
        CryptoDepositStatus.FAILED -> R.string.crypto_status_failed
        CryptoDepositStatus.EXPIRED -> R.string.crypto_status_expired
    }
}
