package com.quavenor.core.microservices.risks.response.markup

/** The server's event "spread-markup-changed": the spread markups of some assets have changed. */
class SpreadMarkupChanged {

    companion object {
        /** A requester that hands out [changed] each time it is asked. */
        @JvmStatic
        fun createRequester(changed: SpreadMarkupChanged): () -> SpreadMarkupChanged = { changed }
    }
}
