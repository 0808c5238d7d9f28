/*
 * Turns a list of chat messages into adapter items. Each item is tagged with a position code
 * inside a run of consecutive messages from the same sender in the same time group. A message with
 * attachments expands into several items whose codes continue the run; they are built in order,
 * then reversed before being appended. A load-more item goes last when allowed, and an empty
 * result becomes a loading or empty placeholder. The two lambdas are read fresh on each call.
 */
package chat.room.messages

import app.chat.ui.ChatAttachmentItem
import app.chat.ui.ChatMessageItem
import app.chat.ui.EmptyItem
import app.chat.ui.LoadMoreItem
import app.chat.ui.LoadingItem
import com.quavenor.core.microservices.chat.response.ChatMessage
import grouping.TimeGroupingHelper

class ChatMessageGrouper(
    private val canLoadMore: () -> Boolean,
    private val isLoading: () -> Boolean,
) : (List<ChatMessage>) -> List<Any> {

    private val timeGrouper = TimeGroupingHelper()

    /**
     * A null neighbour never matches; otherwise both the sender and the time group must agree.
     */
    private fun isSameGroup(message: ChatMessage, other: ChatMessage?): Boolean {
        return other != null && message.senderId == other.senderId &&
                timeGrouper.isSameTimeGroup(
                    message.time, other.time
                )
    }

    override fun invoke(messages: List<ChatMessage>): List<Any> {
        val result = ArrayList<Any>()
        var prev: ChatMessage? = null
        messages.forEachIndexed { i, current ->
            val next = messages.getOrNull(i + 1)
            // Code 2 joins both neighbours, 1 joins only the previous, 3 joins only the next, and
            // 0 joins neither. For example, three messages from one sender in one time group
            // followed by one from another sender get 3, 2, 1, 0.
            val groupType = when {
                isSameGroup(current, prev) -> {
                    when {
                        isSameGroup(current, next) -> 2
                        else -> 1
                    }
                }
                isSameGroup(current, next) -> 3
                else -> 0
            }

            // Null attachments become empty, so such a message takes the single-item path.
            val attachments = current.attachments.orEmpty()
            if (attachments.isEmpty()) {
                result.add(ChatMessageItem(current, groupType))
            } else {
                // Building a group of attachments
                when (groupType) {
                    // The text is tagged 2 and only the last attachment carries 3. For example,
                    // text plus attachments A and B builds [text 2, A 2, B 3] and appends [B 3, A
                    // 2, text 2], so the 3 leads the run in the result.
                    3 -> {
                        val group = ArrayList<Any>()
                        if (!current.text.isNullOrEmpty()) {
                            group.add(ChatMessageItem(current, 2))
                        }

                        val lastAttachmentIndex = attachments.lastIndex
                        group.addAll(attachments.mapIndexed { j, messageAttachment ->
                            val type = if (j == lastAttachmentIndex) {
                                groupType
                            } else {
                                2
                            }
                            ChatAttachmentItem(current, messageAttachment, type)
                        })

                        result.addAll(group.asReversed())
                    }

                    // Every item of a mid-run message is tagged 2, with or without text.
                    2 -> {
                        val group = ArrayList<Any>()
                        if (!current.text.isNullOrEmpty()) {
                            group.add(ChatMessageItem(current, groupType))
                        }

                        group.addAll(attachments.map {
                            ChatAttachmentItem(current, it, groupType)
                        })

                        result.addAll(group.asReversed())
                    }

                    // The 1 goes to the text if there is one, otherwise to the first attachment,
                    // so after reversal it lands last and closes the run.
                    1 -> {
                        if (!current.text.isNullOrEmpty()) {
                            val group = ArrayList<Any>()

                            group.add(ChatMessageItem(current, groupType))
                            group.addAll(attachments.map {
                                ChatAttachmentItem(current, it, 2)
                            })

                            result.addAll(group.asReversed())
                        } else {
                            val group = ArrayList<Any>()

                            group.addAll(attachments.mapIndexed { j, messageAttachment ->
                                val type = if (j == 0) {
                                    groupType
                                } else {
                                    2
                                }
                                ChatAttachmentItem(current, messageAttachment, type)
                            })

                            result.addAll(group.asReversed())
                        }
                    }

                    else -> {
                        // A standalone message with attachments forms its own run: 1 on the text
                        // or the first attachment, 2 in between, 3 on the last attachment. A
                        // single attachment without text stays 0. For example, attachments A, B, C
                        // without text append [C 3, B 2, A 1].
                        val group = ArrayList<Any>()
                        if (!current.text.isNullOrEmpty()) {
                            group.add(ChatMessageItem(current, 1))

                            if (attachments.size > 1) {
                                attachments
                                    .take(attachments.size - 1)
                                    .mapTo(group) { ChatAttachmentItem(current, it, 2) }
                            }

                            group.add(ChatAttachmentItem(current, attachments.last(), 3))
                        } else if (attachments.size == 1) {
                            group.add(ChatAttachmentItem(current, attachments.first(), 0))
                        } else {
                            group.add(ChatAttachmentItem(current, attachments.first(), 1))

                            if (attachments.size > 2) {
                                attachments
                                    .subList(1, attachments.size - 1)
                                    .mapTo(group) { ChatAttachmentItem(current, it, 2) }
                            }

                            group.add(ChatAttachmentItem(current, attachments.last(), 3))
                        }

                        result.addAll(group.asReversed())
                    }
                }
            }
            // This must run after the current message is emitted, so the next iteration compares
            // against it.
            prev = current
        }

        // It is added after all messages, so load-more always sits at the end.
        if (canLoadMore.invoke()) {
            result.add(LoadMoreItem())
        }

        // The result is empty only with no messages and no load-more item; if canLoadMore is true
        // with no messages, no placeholder is added.
        if (result.isEmpty()) {
            if (isLoading.invoke()) {
                result.add(LoadingItem())
            } else {
                result.add(EmptyItem())
            }
        }
        return result
    }
}
