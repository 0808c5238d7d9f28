package app.kyc

/** The identity-scan handler under the name these callbacks import: [kyc.KycJumioHandler]. */
typealias KycJumioHandler = kyc.KycJumioHandler
