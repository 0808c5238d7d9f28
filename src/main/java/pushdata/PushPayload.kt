package pushdata

import com.quavenor.push.data.PushMessage

/** What a push carries once parsed: the push it came from. */
open class PushPayload(val message: PushMessage)
