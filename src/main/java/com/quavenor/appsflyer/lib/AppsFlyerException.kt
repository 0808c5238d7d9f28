package com.quavenor.appsflyer.lib

/**
 * The attribution SDK's start failed on the server's side; [message] is what the server answered
 * (a JSON text the init error handler sends on as an install event).
 */
class AppsFlyerException(message: String) : Exception(message)
