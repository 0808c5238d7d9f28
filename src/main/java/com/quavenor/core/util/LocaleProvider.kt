package com.quavenor.core.util

/** The user's locale. */
interface LocaleProvider
