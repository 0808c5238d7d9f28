package com.quavenor.core.microservices.techinstruments.response

/**
 * A chart template as the tech instruments service lists it: indicators saved together (their ids,
 * [indicatorIds]), which a chart turns into its own indicators when the template is loaded.
 */
class Template(val indicatorIds: List<String> = emptyList())
