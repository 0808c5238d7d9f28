package common

/**
 * The payment-info entry of a router ([app.di.providers.Router.getPaymentInfo]); the first commit
 * only hands it out, so it carries no members.
 */
interface PaymentInfo
