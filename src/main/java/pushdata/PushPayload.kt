package pushdata

import app.push.PushAction
import com.quavenor.push.data.PushMessage

/** What a push carries once parsed: the push it came from and the follow-up [action] it names, if any. */
open class PushPayload(val message: PushMessage, val action: PushAction? = null)
