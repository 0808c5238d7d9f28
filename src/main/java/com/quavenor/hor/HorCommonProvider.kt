package com.quavenor.hor

import phoneconfirmation.CommonProvider

/** The shared dependencies of the app's screens. */
object HorCommonProvider : CommonProvider
