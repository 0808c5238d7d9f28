package com.quavenor.core.features.backdoor

/** Thrown when test features are changed in a build that is not a debug build. */
class ChangeTestInProductionException : IllegalStateException("Test features can only be changed in a debug build")
