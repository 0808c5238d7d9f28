package kycwarning

/**
 * A warning on the deposit screen: a KYC or anti-money-laundering restriction that keeps the
 * chosen method from taking the payment.
 */
interface TotalWarning
