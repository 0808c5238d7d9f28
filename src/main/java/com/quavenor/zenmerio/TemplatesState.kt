package com.quavenor.zenmerio

import com.quavenor.core.microservices.techinstruments.response.Template

/**
 * The chart templates as the templates list shows them: the user's [templates] and the catalogue of
 * indicators ([library]) they are turned into indicators against.
 */
data class TemplatesState(val library: ChartIndicator2, val templates: List<Template>)
