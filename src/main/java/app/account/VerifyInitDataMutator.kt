/*
 * Carries up to three optional KYC changes: initial verification data, a level-data change and a
 * restriction change. All default to null, so any subset can be given.
 */
package app.account

import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.kyc.response.VerificationLevelData
import com.quavenor.core.microservices.kyc.response.restriction.KycRestrictionDataChanged

data class VerifyInitDataMutator(
    val initData: VerificationInitData? = null,
    val levelDataChange: VerificationLevelData? = null,
    val restrictionChange: KycRestrictionDataChanged? = null
)
