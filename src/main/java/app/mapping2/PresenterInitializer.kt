package app.mapping2

import com.quavenor.welcome.RegistrationFlowType

/** Picks, on first use, the analytics events of [fragment] by its flow type ([kind] 0 is the only one). */
class PresenterInitializer(val fragment: RegistrationFragment2<*>, val kind: Int) : () -> AnalyticsEvents {
    override fun invoke(): AnalyticsEvents = when (fragment.flowType) {
        RegistrationFlowType.LOGIN_REGISTRATION -> LoginRegistrationAnalytics
        RegistrationFlowType.REGISTRATION -> RegistrationAnalytics
    }
}
