package modules

import app.di.AppModule
import billing.BillingRequests
import providers.InstanceProvider

/** Makes the [BillingRequests]. */
class BillingRequestsFactory(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<BillingRequests> {
    override fun get(): BillingRequests = BillingRequests()
}
