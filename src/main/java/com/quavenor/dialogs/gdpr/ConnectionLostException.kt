package com.quavenor.dialogs.gdpr

/** The connection was lost, so the consent could not be saved. */
object ConnectionLostException : Exception("Connection lost")
