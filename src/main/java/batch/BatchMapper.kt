package batch

import com.quavenor.core.data.repository.KycStatusUpdatedModel
import com.quavenor.core.microservices.kyc.response.step.KycStepState

/** Whether the user's identity check is approved (kind 11): its status is passed. */
class BatchMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(status: Any?): Any? = (status as KycStatusUpdatedModel).kycStatus == KycStepState.PASSED
}
