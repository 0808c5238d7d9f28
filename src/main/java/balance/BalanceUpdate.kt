package balance

/** The server's event that one of the user's balances changed, under the name the balance code imports. */
typealias BalanceUpdate = com.quavenor.core.microservices.internalbilling.response.BalanceUpdate
