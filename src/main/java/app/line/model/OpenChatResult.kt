/*
 * The outcome of an open-chat call: Success holds the room info and Error holds the API error, and
 * either may be null. T and U carry no data.
 */
package app.line.model

import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.openchat.OpenChatRoomInfo

sealed class OpenChatResult<out T, out U> {

    data class Success<out T, out U>(val value: OpenChatRoomInfo?) : OpenChatResult<T, U>()
    data class Error<out T, out U>(val value: LineApiError?) : OpenChatResult<T, U>()
}
