package billing

import com.quavenor.core.microservices.configuration.response.Currency

/** What a deposit's payment method is paid in: its [currency]. */
interface DepositServices {
    val currency: Currency
}
