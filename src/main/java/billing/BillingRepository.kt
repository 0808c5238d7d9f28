package billing

/** The billing store of the cash-out screens: [app.dispatch4.BillingSource] under the name its users give it. */
typealias BillingRepository = app.dispatch4.BillingSource
