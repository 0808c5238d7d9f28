package push

import com.quavenor.push.data.PushMessage
import pushdata.PushPayload
import vo.j

/**
 * Turns a received PushMessage into a wrapped push payload.
 */
interface PushMessageMapper {

    fun parse(pushMessage: PushMessage): j<out PushPayload>

}
