package com.quavenor.core.microservices.risks.response.swap

/** A change of an asset's swap for the coming year, as the server announces it to the user. */
class SwapYearlyData
