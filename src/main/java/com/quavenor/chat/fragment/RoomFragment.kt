package com.quavenor.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.chat.component.MessagesAdapter
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.ui.fragment.IQFragment

/** The screen of one chat room: its messages and the input to write one. */
class RoomFragment : IQFragment() {

    /** The room's model, shared by the activity's chat screens. */
    val viewModel: RoomViewModel by lazy {
        ViewModelProvider(requireActivity())[RoomViewModel::class.java]
    }

    /** The rows of the room's messages, made once for the fragment. */
    val adapter: MessagesAdapter by lazy { MessagesAdapter() }

    /** The room's messages, newest at the bottom (the items come newest first). */
    lateinit var list: RecyclerView

    /** The text of the message to send, and the button that sends it ([RoomViewModel.sendMessage]). */
    lateinit var input: android.widget.EditText
    lateinit var sendButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            list = RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context, RecyclerView.VERTICAL, true)
                adapter = this@RoomFragment.adapter
            }
            addView(list, android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            input = android.widget.EditText(inflater.context).also { addView(it) }
            // A non-blank text is sent, and the input is emptied for the next one.
            sendButton = android.widget.Button(inflater.context).apply {
                setOnClickListener {
                    val text = input.text.toString()
                    if (text.isNotBlank()) { viewModel.sendMessage(text); input.setText("") }
                }
            }.also { addView(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on a sender's picture opens the sender's card over the chat.
        adapter.promocodeBannerFunction = app.functions10.PromocodeBannerFunction(this, 2)
        // A tap on a message asks the support for a person instead of its bot (once per room model).
        adapter.resultProvider = app.chat.ui2.ResultProvider(app.dialog.actions.CallbackDispatcher(this, 5)::invoke)
        // Rows that pass the message with its part (voice) go to the same handler with the message; a tap on the
        // support rating's row rates the support with the row's one mark, the highest (the row holds no stars).
        adapter.pairResultProvider = app.chat.ui2.PairResultProvider { message, extra ->
            if (extra is rating.RateMessageData) viewModel.rateSupport((message as ChatMessage).id, RATE_ROW_MARK)
            else app.dialog.actions.CallbackDispatcher(this, 5).invoke(message)
        }
        // A refused rating shows its error on the rate message's row.
        viewModel.rateSupportState.observe(viewLifecycleOwner) { adapter.rateStates[it.messageId] = it; adapter.notifyDataSetChanged() }
        // The room's state, as first-commit FragmentStateSupplier kind 3 hands it to the screen, fills the list.
        @Suppress("UNCHECKED_CAST")
        (app.callbacks5.FragmentStateSupplier(viewModel, 3).invoke() as androidx.lifecycle.LiveData<List<Any>>)
            .observe(viewLifecycleOwner) { adapter.setItems(it) }
        // The input takes a message only while the user may write in this room: not banned in it, and with the trading volume it requires.
        app.chat.indicators.ChatStateHolder.chatStateLiveData.observe(viewLifecycleOwner) { state ->
            val allowed = state.banStatus[viewModel.roomId] != true && state.balance >= state.requiredTradingVolume
            input.isEnabled = allowed
            sendButton.isEnabled = allowed
        }
    }

    companion object {
        /** The mark a tap on the support rating's row gives. */
        const val RATE_ROW_MARK = 5
    }

    /** A view of the room that fades out (a passing notice). */
    class FadeTarget(val view: android.view.View)
}
