package com.quavenor.core.microservices.vellarex

import com.google.gson.reflect.TypeToken
import com.quavenor.core.microservices.vellarex.response.Video

/** The answer type of the "get-videos" request, as the request is made with it. */
class `VellaRexRequests$getVideos$$inlined$create$1` : TypeToken<List<Video>>()
