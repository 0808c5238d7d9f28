package com.quavenor.core.data.config

/** The hosts the app's API config was loaded with, in the order they are tried. */
data class ApiConfigHosts(val hosts: List<String>) {
    companion object {
        /** The hosts message as the configuration server sends it: the [hosts] to try. */
        data class Message(val hosts: List<String> = emptyList())

        /** The built-in key of the encrypted hosts message; not part of this code. */
        @JvmField
        val KEY: ByteArray? = null

        /** The IV that goes with [KEY]; not part of this code. */
        @JvmField
        val IV: ByteArray? = null

        /** The hosts last read from the configuration kept on S3, tried first while they answer. */
        @JvmStatic
        val s3Hosts: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

        /** Forgets [s3Hosts], after they failed to give a configuration. */
        @JvmStatic
        fun clearS3() = s3Hosts.clear()
    }
}
