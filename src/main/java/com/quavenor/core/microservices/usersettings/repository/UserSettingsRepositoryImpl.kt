package com.quavenor.core.microservices.usersettings.repository

import usersettings.UserSettingsRepository

/** The user's settings; one per app component. */
class UserSettingsRepositoryImpl : UserSettingsRepository
