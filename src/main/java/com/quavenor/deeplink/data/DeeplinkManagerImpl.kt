package com.quavenor.deeplink.data

/** The app's handler of deeplinks; [TAG] marks its log lines (its tracking of opened links among them). */
class DeeplinkManagerImpl {
    companion object {
        const val TAG: String = "DeeplinkManagerImpl"
    }
}
