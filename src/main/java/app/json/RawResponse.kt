package app.json

/** A server's answer as it came, as raw JSON, before it is read into its class. */
typealias RawResponse = com.google.gson.JsonElement
