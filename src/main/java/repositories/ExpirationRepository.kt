package repositories

/** The instruments' expirations. */
interface ExpirationRepository
