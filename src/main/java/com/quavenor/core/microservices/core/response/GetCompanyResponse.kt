package com.quavenor.core.microservices.core.response

/** The core service's answer about the company the user is served by (read from its JSON). */
class GetCompanyResponse
