package app.kyc.jumio

/** The identity-scan handler, handed to the KYC documents screen's view model; none of its members is read. */
interface KycJumioHandler
