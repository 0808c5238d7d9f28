package com.quavenor.core.util.time_left

import com.quavenor.core.util.Localizer

/** Tells the time left, in the words of its [localizer]. */
class TimeLeftUseCaseImpl(val localizer: Localizer)
