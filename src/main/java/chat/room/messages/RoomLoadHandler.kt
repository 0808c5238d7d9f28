/*
 * Handles the outcome of a load request by kind. Kind 0 merges a page of messages into a
 * RoomViewModel. Any other kind treats the value as a rebuy failure for a tournament details use
 * case. The owner and value are cast per kind, so a mismatched owner fails with
 * ClassCastException.
 */
package chat.room.messages

import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import logging.Logger2
import strings.StringProvider

class RoomLoadHandler(
    private val owner: DisposableStateHost,
    private val roomId: Long,
    private val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val room = owner as RoomViewModel
                @Suppress("UNCHECKED_CAST")
                val messages = it as List<ChatMessage>
                room.isLoading = false
                // More pages are assumed only when exactly 20 messages arrive; 19 or 21 both clear
                // canLoadMore.
                room.canLoadMore = messages.size == 20

                // The lock keeps this read-combine-write of room.messages from interleaving with
                // other code that takes the same lock.
                synchronized(room.messagesLock) {
                    // A zero roomId replaces the messages through updateMessages. Otherwise the
                    // page goes before the existing list, and if that list is null the page is
                    // dropped.
                    if (roomId == 0L) {
                        room.updateMessages(messages, room.roomInfo)
                    } else {
                        room.messages?.let { list ->
                            val result = messages + list
                            room.messages = result
                            room.publishMessages(result, false)
                        }
                    }
                }
            }
            else -> {
                val error = it as Throwable
                val errorMessage = (owner as TournamentDetailsButtonUseCaseImpl).errorMessage
                // The posted text is looked up by resource id from the use case's StringProvider.
                errorMessage.liveData.postValue((errorMessage.strings as StringProvider).getString(2132085749))
                Logger2.reportError(
                    TournamentDetailsButtonUseCaseImpl.TAG,
                    "Error when rebuying in tournament $roomId",
                    error
                )
            }
        }
    }
}
