package com.quavenor.core.microservices.vellarex

import com.google.gson.reflect.TypeToken
import com.quavenor.core.microservices.vellarex.response.Category

/** The answer type of the "get-video-categories" request, as the request is made with it. */
class `VellaRexRequests$getVideoCategories$$inlined$create$1` : TypeToken<List<Category>>()
