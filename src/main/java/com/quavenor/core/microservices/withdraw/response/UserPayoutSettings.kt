package com.quavenor.core.microservices.withdraw.response

/** The user's payout settings, as the withdraw service sends them ("get-user-payout-settings"). */
class UserPayoutSettings
