package billing

/** Requests of the billing service; one per app component. */
class BillingRequests
