package kyc

/** The verification screen, under the name these callers import. */
typealias KycFragment = app.kyc.KycFragment
