/*
 * Turns any result into a ProcessingResultMapper that wraps that result.
 */
package app.account

import app.kyc.riskwarning.ProcessingResultMapper

class PayloadWrapper : (Any) -> Any {
    override fun invoke(result: Any): Any {
        return ProcessingResultMapper(result, 3)
    }

}
