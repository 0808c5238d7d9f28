package flows

import com.quavenor.welcome.RegistrationFlowType

/** The parameters of a registration screen: which registration [flowType] it is part of. */
data class FlowTypeParams(val flowType: RegistrationFlowType)
