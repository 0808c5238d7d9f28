package com.quavenor.core.data.repository

import com.quavenor.core.microservices.kyc.response.step.KycStepState

/** The status of a customer's verification step: the step's state. */
typealias KycCustomerStepStatus = KycStepState
