package app.billing

/** The billing service's requests ([billing.BillingRequests]) under the name the service factories import. */
class BillingRequests : billing.BillingRequests()
