package cryptodeposit

import com.quavenor.core.microservices.billing.response.crypto.CryptoDeposit
import com.quavenor.core.microservices.configuration.response.Currency

/**
 * A crypto deposit with the account [currency] its amount is shown in; the currency is null while
 * it is not known, and the amount is then shown unformatted.
 */
class DepositWithCurrency(val deposit: CryptoDeposit, val currency: Currency?)
