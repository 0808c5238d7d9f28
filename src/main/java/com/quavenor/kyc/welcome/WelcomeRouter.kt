package com.quavenor.kyc.welcome

import kyc.KycNotificationAction

/** Routes from the welcome (sign-in) screens; into the identity check through [kycNavigator]. */
class WelcomeRouter(val kycNavigator: KycNotificationAction.Navigator = KycNotificationAction.Navigator())
