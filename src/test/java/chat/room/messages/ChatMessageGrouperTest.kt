/*
 * Checks ChatMessageGrouper's output in three cases: how messages are grouped, how a message's
 * attachments are ordered, and which tail item closes the list. The grouper is built from two
 * lambdas that report whether more can load and whether a load is running. Each test fixes both
 * values and calls invoke with a list of messages.
 */
package chat.room.messages

import app.chat.ui.ChatAttachmentItem
import app.chat.ui.ChatMessageItem
import app.chat.ui.EmptyItem
import app.chat.ui.LoadMoreItem
import app.chat.ui.LoadingItem
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatMessageAttachment
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chat room's list items: bubbles grouped by sender and time, then the list's tail. */
class ChatMessageGrouperTest {

    /**
     * Both flags default to false, and the lambdas return the values fixed here.
     */
    private fun grouper(canLoadMore: Boolean = false, loading: Boolean = false) =
        ChatMessageGrouper({ canLoadMore }, { loading })

    @Test
    fun messagesGroupWithNeighboursOfTheSameSenderAndMinute() {
        val a = ChatMessage(id = "a", senderId = 1, text = "a", time = 0)
        val b = ChatMessage(id = "b", senderId = 1, text = "b", time = 10_000)
        val c = ChatMessage(id = "c", senderId = 1, text = "c", time = 20_000)
        val other = ChatMessage(id = "d", senderId = 2, text = "d", time = 30_000)
        val late = ChatMessage(id = "e", senderId = 2, text = "e", time = 200_000)

        // a, b and c share sender 1 within 20 s, so they are numbered 3, 2, 1. d and e share
        // sender 2 but are 170 s apart, so each has 0.
        assertEquals(
            listOf(ChatMessageItem(a, 3), ChatMessageItem(b, 2), ChatMessageItem(c, 1), ChatMessageItem(other, 0), ChatMessageItem(late, 0)),
            grouper().invoke(listOf(a, b, c, other, late)),
        )
    }

    @Test
    fun aLoneMessagesAttachmentsComeBeforeItsText() {
        val first = ChatMessageAttachment(id = "1")
        val second = ChatMessageAttachment(id = "2")
        val message = ChatMessage(id = "m", senderId = 1, text = "t", attachments = listOf(first, second))

        // The attachments come out in reverse, second before first, followed by the text: 3, 2, 1.
        assertEquals(
            listOf(ChatAttachmentItem(message, second, 3), ChatAttachmentItem(message, first, 2), ChatMessageItem(message, 1)),
            grouper().invoke(listOf(message)),
        )
    }

    @Test
    fun theTailIsLoadMoreOrAPlaceholder() {
        val message = ChatMessage(id = "m", text = "t")
        // canLoadMore adds LoadMoreItem after the messages. On an empty list it wins over loading.
        assertEquals(listOf(ChatMessageItem(message, 0), LoadMoreItem()), grouper(canLoadMore = true).invoke(listOf(message)))
        assertEquals(listOf(LoadMoreItem()), grouper(canLoadMore = true, loading = true).invoke(emptyList()))
        // With loading alone the tail is LoadingItem, and with neither flag it is EmptyItem.
        assertEquals(listOf(LoadingItem()), grouper(loading = true).invoke(emptyList()))
        assertEquals(listOf(EmptyItem()), grouper().invoke(emptyList()))
    }
}
