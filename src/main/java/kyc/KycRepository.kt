package kyc

/** The identity check (KYC) repository under the name the app component returns it by. */
typealias KycRepository = app.account.KycRepository
