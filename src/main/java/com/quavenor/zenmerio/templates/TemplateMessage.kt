package com.quavenor.zenmerio.templates

/** A message the template screen shows to the user, e.g. that saving failed. */
data class TemplateMessage(val text: String)
