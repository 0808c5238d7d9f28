/*
 * Holds the refund address fragment that deposit view models are resolved from.
 */
package app.deposit.pay

import com.quavenor.deposit.crypto.refund.RefundAddressFragment

class RefundAddressModule(val fragment: RefundAddressFragment)
