package billinginfo

/** The billing address of a card payment, under the name the one-click deposit form uses. */
typealias BillingInfo = billing.BillingInfo
