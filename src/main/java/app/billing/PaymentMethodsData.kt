package app.billing

/** The cashbox's payment methods as the deposit flow loads them: [com.quavenor.core.microservices.billing.response.deposit.CashboxCounting]. */
typealias PaymentMethodsData = com.quavenor.core.microservices.billing.response.deposit.CashboxCounting
