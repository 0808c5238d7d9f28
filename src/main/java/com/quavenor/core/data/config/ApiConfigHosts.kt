package com.quavenor.core.data.config

/** The hosts the app's API config was loaded with, in the order they are tried. */
data class ApiConfigHosts(val hosts: List<String>)
