package risks

/**
 * The risks service's commission requests, as the fee repository ([app.account.InstrumentFeeRepository])
 * names them: [com.quavenor.core.data.requests.RisksCommissionRequestsImpl] asks get-commissions for a
 * user group.
 */
typealias CommissionRequests = commissions.CommissionRequests
