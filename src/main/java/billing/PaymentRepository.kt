package billing

/** The user's payments. */
interface PaymentRepository
