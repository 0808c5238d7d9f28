package com.quavenor.core

import com.quavenor.core.util.Localizer

/** The app's texts in the user's language, read from the application's resources. */
fun localizer(): Localizer = Localizer(CoreServices.getContext())
