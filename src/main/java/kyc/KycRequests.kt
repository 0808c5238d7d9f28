package kyc

/** The requests of the KYC (identity check) service under this package's name: app.kyc.KycRequests. */
typealias KycRequests = app.kyc.KycRequests
