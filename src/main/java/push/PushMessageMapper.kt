/*
 * Declares parsing of a push message into a Maybe of some PushPayload subtype.
 */
package push

import com.quavenor.push.data.PushMessage
import pushdata.PushPayload
import io.reactivex.Maybe

interface PushMessageMapper {

    fun parse(pushMessage: PushMessage): Maybe<out PushPayload>

}
