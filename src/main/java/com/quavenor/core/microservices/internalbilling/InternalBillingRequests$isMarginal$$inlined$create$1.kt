package com.quavenor.core.microservices.internalbilling

import com.google.gson.reflect.TypeToken
import com.quavenor.core.microservices.internalbilling.response.IsMarginalResponse

/** The answer type of the "is-marginal" request, as the request is made with it. */
class `InternalBillingRequests$isMarginal$$inlined$create$1` : TypeToken<IsMarginalResponse>()
