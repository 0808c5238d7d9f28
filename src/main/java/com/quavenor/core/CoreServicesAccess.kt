package com.quavenor.core

/** The app's services ([CoreServices]), for the callers that reach them through a call. */
fun coreServices(): CoreServices = CoreServices
