package com.quavenor.zenmerio.templates

/** The template screen's error event, with the text to show. */
data class TemplateErrorEvent(val message: String)
