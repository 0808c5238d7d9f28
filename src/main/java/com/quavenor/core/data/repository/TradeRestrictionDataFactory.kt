package com.quavenor.core.data.repository

import app.account.TradeRestrictionData
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId

/**
 * The trade restriction of a balance: none when [isRestricted] is false; otherwise a restriction
 * whose id names the verification process ([processType]) the user has to finish before trading.
 */
fun TradeRestrictionData(isRestricted: Boolean, processType: VerificationProcessType?): TradeRestrictionData =
    TradeRestrictionData(
        if (isRestricted && processType != null) KycRestriction(RestrictionId(processType.name.lowercase())) else null
    )
