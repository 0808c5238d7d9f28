package com.quavenor.core.data.prefs

/** Settings kept encrypted. */
interface SecurePrefs
