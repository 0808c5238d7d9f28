package transactions

import com.quavenor.core.data.prefs.AppPrefs
import com.quavenor.core.microservices.transaction.TransactionRequests
import features.FeaturesProvider

/** The portfolio's transactions: read through [requests], with the app's [features] and settings ([prefs]). */
class TransactionsRepository(
    val features: FeaturesProvider,
    val requests: TransactionRequests,
    val prefs: AppPrefs,
)
