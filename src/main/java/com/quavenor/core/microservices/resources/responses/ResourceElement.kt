package com.quavenor.core.microservices.resources.responses

/** One resource that the resources service lists; the app keeps the list in a file as it came. */
class ResourceElement
