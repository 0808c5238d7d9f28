package modules

import app.di.AppModule
import billing.BillingRequests
import providers.InstanceProvider

/** Makes the [BillingRequests], under the name first-commit app.flow.ServiceFactory casts them to. */
class BillingRequestsFactory(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<BillingRequests> {
    override fun get(): BillingRequests = app.billing.BillingRequests()
}
