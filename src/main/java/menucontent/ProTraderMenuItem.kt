package menucontent

import com.quavenor.core.microservices.regulators.response.StatusType

/** The menu's pro-trader item, with the [status] of the user's application to the programme. */
class ProTraderMenuItem(val status: StatusType) : MenuItem
