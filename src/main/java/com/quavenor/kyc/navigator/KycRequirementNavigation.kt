package com.quavenor.kyc.navigator

/** Opens the screens of a verification requirement; the callbacks pass it on under this type. */
interface KycRequirementNavigation
