/*
 * Merges four warning sources into one list in this order: localTpMethods, tpType,
 * verificationWarnings, widgets.
 */
package app.withdraw.cashbox

import app.combine.QuadFunction
import com.quavenor.withdraw.verify.VerificationWarning

class VerificationWarningsCombiner :
    QuadFunction<List<VerificationWarning>?, List<VerificationWarning>?, VerificationWarning?, VerificationWarning?, List<VerificationWarning?>> {

    override fun invoke(
        verificationWarnings: List<VerificationWarning>?,
        widgets: List<VerificationWarning>?,
        tpType: VerificationWarning?,
        localTpMethods: VerificationWarning?
    ): List<VerificationWarning?> {
        // Both lists must be non-null or !! throws; the null singles stay in as entries, so null,
        // null, [a], [b] gives [null, null, a, b].
        return listOf(localTpMethods) + (listOf(tpType) + (verificationWarnings!! + widgets!!))
    }
}
