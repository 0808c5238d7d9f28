package kyc

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem

/**
 * The restrictions that verification puts on the deposit methods: each of [actions] names the
 * methods it restricts and what lifts the restriction, a KYC step or an anti-money-laundering
 * (AML) check.
 */
class KycRestrictions(val actions: List<KycAction>) {

    /** The AML action that restricts [item], if any. */
    fun findAmlAction(item: CashboxItem): KycAction? =
        actions.firstOrNull { it.isAml && it.restricts(item) }

    /** The KYC action that restricts [item], if any. */
    fun findKycAction(item: CashboxItem): KycAction? =
        actions.firstOrNull { !it.isAml && it.restricts(item) }

    /** Whether any action restricts [item]. */
    fun hasRestriction(item: CashboxItem): Boolean = actions.any { it.restricts(item) }
}
