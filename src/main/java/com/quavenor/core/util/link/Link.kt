package com.quavenor.core.util.link

/** A link inside a text, as these callers import it. */
typealias Link = app.links.Link
