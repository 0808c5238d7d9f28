package com.quavenor.core.microservices.techinstruments.response

/**
 * A chart template as the tech instruments service lists it: indicators saved together, which a
 * chart turns into its own indicators when the template is loaded. Its callers only pass it on.
 */
class Template
