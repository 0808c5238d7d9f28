package com.quavenor.chat.component

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.AttachmentItem
import app.chat.ui.ChatAttachmentItem
import app.chat.ui.ChatMessageItem
import app.chat.ui.ContextLifecycleHandler
import app.chat.ui.DebouncedFunction
import app.chat.ui.EmptyItem
import app.chat.ui.FileItem
import app.chat.ui.GiftItem
import app.chat.ui.ImageItem
import app.chat.ui.LoadMoreItem
import app.chat.ui.LoadingItem
import app.chat.ui.MessageClickListener1
import app.chat.ui.MessageClickListener10
import app.chat.ui.MessageClickListener11
import app.chat.ui.MessageClickListener12
import app.chat.ui.MessageClickListener13
import app.chat.ui.MessageClickListener14
import app.chat.ui.MessageClickListener15
import app.chat.ui.MessageClickListener16
import app.chat.ui.MessageClickListener17
import app.chat.ui.MessageClickListener18
import app.chat.ui.MessageClickListener19
import app.chat.ui.MessageClickListener2
import app.chat.ui.MessageClickListener3
import app.chat.ui.MessageClickListener20
import app.chat.ui.MessageClickListener4
import app.chat.ui.MessageClickListener5
import app.chat.ui.MessageClickListener6
import app.chat.ui.MessageClickListener7
import app.chat.ui.MessageClickListener8
import app.chat.ui.MessageClickListener9
import app.chat.ui.MessageHolder
import app.chat.ui.MessageItem
import app.chat.ui.MarginTpslViewModel2
import app.chat.ui.PollItem
import app.chat.ui.PopupLiveDataObserver
import app.chat.ui.PromoRouter
import app.chat.ui.StickerItem
import app.chat.ui.TournamentDetailsHeaderKt
import app.chat.ui.VideoItem
import app.chat.ui.VoiceItem
import app.chat.ui2.PairResultProvider
import app.chat.ui2.ResultProvider
import com.quavenor.core.microservices.chat.response.ChatMessageType

/**
 * Adapter of a chat room's messages list. Takes the items that ChatMessageGrouper makes; a click on
 * a row goes to the handler field that its click listener reads at click time.
 */
class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Called with the message of a clicked text, image, video, file or other attachment row. */
    @JvmField
    var resultProvider: ResultProvider? = null

    /** Called with the message and the clicked part of it (the attachment, for voice rows). */
    @JvmField
    var pairResultProvider: PairResultProvider? = null

    /**
     * Called with the message whose sender's avatar was clicked (listeners 3, 6, 11, 15, 17 read
     * it as this type).
     */
    @JvmField
    var promocodeBannerFunction: app.functions10.PromocodeBannerFunction? = null

    /** The results of the support ratings by rate message id; a refused one shows its error on its row. */
    val rateStates = HashMap<String, app.chat.ui.MarginTpslState>()

    var items: List<Any> = emptyList()
        private set

    fun setItems(newItems: List<Any>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is ChatMessageItem -> when (item.message.type) {
            ChatMessageType.RATE -> TYPE_RATE
            ChatMessageType.POLL -> TYPE_POLL
            ChatMessageType.GIFT -> TYPE_GIFT
            ChatMessageType.STICKER -> TYPE_STICKER
            ChatMessageType.POPUP -> TYPE_POPUP
            ChatMessageType.PROMO -> TYPE_PROMO
            ChatMessageType.ACTION -> TYPE_ACTION
            ChatMessageType.TOURNAMENT -> TYPE_TOURNAMENT
            ChatMessageType.LINK -> TYPE_LINK
            else -> TYPE_MESSAGE
        }
        is ChatAttachmentItem -> attachmentType(item.attachment.mimeType)
        is LoadMoreItem -> TYPE_LOAD_MORE
        is LoadingItem -> TYPE_LOADING
        is EmptyItem -> TYPE_EMPTY
        else -> throw IllegalArgumentException("Unknown item $item")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        return when (viewType) {
            TYPE_MESSAGE -> MessageItem(view).also { view.setOnClickListener(MessageClickListener1(this, it)) }
            TYPE_RATE -> MarginTpslViewModel2(view).also { view.setOnClickListener(MessageClickListener18(this, it)) }
            TYPE_POLL -> PollItem(view).also { view.setOnClickListener(MessageClickListener9(this, it)) }
            TYPE_GIFT -> GiftItem(view).also { view.setOnClickListener(MessageClickListener12(this, it)) }
            TYPE_STICKER -> StickerItem(view).also { view.setOnClickListener(MessageClickListener19(this, it)) }
            TYPE_PROMO -> PromoRouter(view).also { view.setOnClickListener(MessageClickListener7(this, it)) }
            TYPE_ACTION -> DebouncedFunction(view).also { view.setOnClickListener(MessageClickListener8(this, it)) }
            TYPE_POPUP -> PopupLiveDataObserver(attachmentRow(view)).also {
                it.itemView.setOnClickListener(MessageClickListener4(this, it))
                it.avatar = (it.itemView as ViewGroup).getChildAt(0).apply { setOnClickListener(MessageClickListener6(this@MessagesAdapter, it)) }
            }
            TYPE_TOURNAMENT -> TournamentDetailsHeaderKt(attachmentRow(view)).also {
                it.itemView.setOnClickListener(MessageClickListener10(this, it))
                it.avatar = (it.itemView as ViewGroup).getChildAt(0).apply { setOnClickListener(MessageClickListener11(this@MessagesAdapter, it)) }
            }
            TYPE_LINK -> ContextLifecycleHandler(attachmentRow(view)).also {
                it.itemView.setOnClickListener(MessageClickListener14(this, it))
                it.avatar = (it.itemView as ViewGroup).getChildAt(0).apply { setOnClickListener(MessageClickListener15(this@MessagesAdapter, it)) }
            }
            TYPE_IMAGE -> ImageItem(attachmentRow(view)).also {
                it.itemView.setOnClickListener(MessageClickListener5(this, it))
                it.avatar = (it.itemView as ViewGroup).getChildAt(0).apply { setOnClickListener(MessageClickListener17(this@MessagesAdapter, it)) }
            }
            TYPE_VIDEO -> withAvatar(VideoItem(attachmentRow(view))).also { it.itemView.setOnClickListener(MessageClickListener16(this, it)) }
            TYPE_VOICE -> withAvatar(VoiceItem(attachmentRow(view))).also { it.itemView.setOnClickListener(MessageClickListener13(this, it)) }
            TYPE_FILE -> withAvatar(FileItem(attachmentRow(view))).also { it.itemView.setOnClickListener(MessageClickListener20(this, it)) }
            TYPE_ATTACHMENT -> withAvatar(AttachmentItem(attachmentRow(view))).also { it.itemView.setOnClickListener(MessageClickListener2(this, it)) }
            else -> PlaceholderHolder(view)
        }
    }

    /** An attachment row: the sender's picture, then [text]. */
    private fun attachmentRow(text: TextView): View =
        LinearLayout(text.context).apply {
            addView(ImageView(context))
            addView(text)
        }

    /** Makes the row's first child its [AttachmentItem.avatar], which opens the sender's card ([promocodeBannerFunction]). */
    private fun <T : AttachmentItem> withAvatar(holder: T): T = holder.also {
        it.avatar = (it.itemView as ViewGroup).getChildAt(0).apply { setOnClickListener(MessageClickListener3(this@MessagesAdapter, it)) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ChatMessageItem -> (holder as MessageHolder).bind(item.message, item.message.rateData.value, item.groupType).also {
                if (holder is MarginTpslViewModel2) (holder.itemView as TextView).error = rateStates[item.message.id]?.takeUnless { it.success }?.error
            }
            is ChatAttachmentItem -> (holder as MessageHolder).bind(item.message, item.attachment, item.groupType)
            else -> Unit
        }
    }

    private class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_MESSAGE = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_VOICE = 3
        const val TYPE_FILE = 4
        const val TYPE_ATTACHMENT = 5
        const val TYPE_LOAD_MORE = 6
        const val TYPE_LOADING = 7
        const val TYPE_EMPTY = 8
        /** A message that asks the user to rate the support ([ChatMessageType.RATE]); its rate data is the row's extra. */
        const val TYPE_RATE = 9
        /** Messages of [ChatMessageType.POLL], [ChatMessageType.GIFT] and [ChatMessageType.STICKER]; a tap passes the message. */
        const val TYPE_POLL = 10
        const val TYPE_GIFT = 11
        const val TYPE_STICKER = 12
        /**
         * Messages of [ChatMessageType.PROMO] and [ChatMessageType.ACTION], and, with the sender's picture,
         * of [ChatMessageType.POPUP], [ChatMessageType.TOURNAMENT] and [ChatMessageType.LINK]; a tap passes the message.
         */
        const val TYPE_PROMO = 13
        const val TYPE_ACTION = 14
        const val TYPE_POPUP = 15
        const val TYPE_TOURNAMENT = 16
        const val TYPE_LINK = 17

        /** The row type of an attachment, by its MIME type. */
        fun attachmentType(mimeType: String?): Int = when {
            mimeType == null -> TYPE_ATTACHMENT
            mimeType.startsWith("image/") -> TYPE_IMAGE
            mimeType.startsWith("video/") -> TYPE_VIDEO
            mimeType.startsWith("audio/") -> TYPE_VOICE
            else -> TYPE_FILE
        }
    }
}
