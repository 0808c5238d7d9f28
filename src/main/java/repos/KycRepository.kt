package repos

/** The identity check (KYC) state. */
interface KycRepository
