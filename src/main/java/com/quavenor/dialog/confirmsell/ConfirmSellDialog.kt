package com.quavenor.dialog.confirmsell

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import com.quavenor.dialogs.SimpleDialog
import io.reactivex.Single

/**
 * Asks the user to confirm selling positions ([Type.POSITION]) or cancelling an order ([Type.ORDER]);
 * its arguments ([ConfirmSellDialogHelper]) name the deal. The confirm button hands the type and the
 * deal's id to [answer], the host's handler (lost with the process: the dialog then closes itself).
 */
class ConfirmSellDialog : SimpleDialog() {
    enum class Type { POSITION, ORDER }

    /** The host's handler of a confirmed sell: the type and the ids of the deals. */
    var answer: ((Type, List<String>) -> Any?)? = null

    val model: ConfirmSellViewModel by lazy { ViewModelProvider(this)[ConfirmSellViewModel::class.java] }

    private val type: Type get() = Type.valueOf(requireArguments().getString(ConfirmSellDialogHelper.ARG_TYPE, Type.POSITION.name))

    private val dealId: String get() = requireArguments().getString(ConfirmSellDialogHelper.ARG_ID).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val answer = answer ?: return
        config = Question(this, answer)
        val name = requireArguments().getString(ConfirmSellDialogHelper.ARG_ASSET_NAME).orEmpty()
        val label = if (type == Type.POSITION) getString(R.string.top_panel_close) else getString(android.R.string.cancel)
        model.observeText(Single.fromCallable<CharSequence> { "$label $name #$dealId".replace("  ", " ") })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.q.observe(viewLifecycleOwner) { rebind() }
    }

    /** The question ([ConfirmSellViewModel.q]) with the confirm and the keep buttons. */
    private class Question(val dialog: ConfirmSellDialog, val answer: (Type, List<String>) -> Any?) : Config {
        override fun onCreated(fragment: SimpleDialog) = Unit
        override fun getIconResId(): Int = 0
        override fun getTitle(): CharSequence? = null
        override fun getSubtitle(): CharSequence? = null
        override fun getText(): CharSequence = dialog.model.q.value ?: ""
        override fun getPositiveButton(): Button = object : Button {
            override val label: CharSequence get() = dialog.getString(android.R.string.ok)
            override val contentDescription: CharSequence? get() = null
            override fun onClick(dialog: SimpleDialog) {
                dialog.close()
                answer(this@Question.dialog.type, listOf(this@Question.dialog.dealId))
            }
        }
        override fun getNegativeButton(): Button = object : Button {
            override val label: CharSequence get() = dialog.getString(android.R.string.cancel)
            override val contentDescription: CharSequence? get() = null
            override fun onClick(dialog: SimpleDialog) = dialog.close()
        }
        override fun getDialogTheme(): Theme = THEME_DARK
        override fun isCancelable(): Boolean = true
        override fun getDismissEvents(): LiveData<Unit>? = null
        override fun onDismiss() = Unit
    }
}
