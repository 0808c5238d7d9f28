package com.quavenor.zenmerio.templates

/** A function that the dispatching adapters call through invoke. */
interface TemplateCallback : (Any?) -> Any?
