/*
 * Base for step results, each exposing a nullable next customer step that subclasses override.
 */
package kyc.steps

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep

abstract class StepData(open val nextStep: KycCustomerStep?)
