package common

/**
 * The payment-info action of a router ([app.di.providers.Router.paymentInfo]): it opens the
 * payment info screen with the arguments it is given.
 */
typealias PaymentInfo = (Any?) -> Unit
