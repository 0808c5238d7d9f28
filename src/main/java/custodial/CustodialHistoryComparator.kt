/*
 * Sorts custodial charges with the newest first.
 */
package custodial

import com.quavenor.core.microservices.trading.response.custodial.CustordialHistory

/** Orders custodial charges newest first. */
class CustodialHistoryComparator : Comparator<CustordialHistory> {
    /**
     * Right is compared to left, so a charge at time 200 sorts before one at time 100.
     */
    override fun compare(left: CustordialHistory, right: CustordialHistory): Int =
        right.time().compareTo(left.time())
}
