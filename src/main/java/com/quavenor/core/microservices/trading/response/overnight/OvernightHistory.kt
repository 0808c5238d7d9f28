package com.quavenor.core.microservices.trading.response.overnight

/** One entry of the overnight fee history of a position, as the server sends it. */
class OvernightHistory {

    /** The history as a bare list, as it is sent for the instrument types that are not marginal. */
    class List : ArrayList<OvernightHistory>()
}
