package com.quavenor.zenmerio.scripts.add

/** The log tag of the script import. */
object ImportScriptLogs {
    const val TAG = "ImportScript"
}
