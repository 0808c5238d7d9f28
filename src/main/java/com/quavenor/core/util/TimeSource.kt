package com.quavenor.core.util

/** The source of the current time that the tournament details information reads. */
interface TimeSource
