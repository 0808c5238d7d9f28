package com.quavenor.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * A plain dialog: an icon, a title, a subtitle, a text and up to two buttons over a dimmed
 * screen, added to a container like any other screen. What it shows and does comes from a
 * [Config] (or, in the older form, a [Model]). A cancelable dialog also closes on back or on a tap
 * outside; then the content's onDismiss runs.
 */
open class SimpleDialog : IQFragment() {

    /** A button of a [Config]. */
    interface Button {
        val label: CharSequence
        val contentDescription: CharSequence?

        fun onClick(dialog: SimpleDialog)
    }

    /** A button of a [Model]. */
    interface Action {
        val label: CharSequence

        fun getContentDescription(): CharSequence?

        fun onClick(dialog: SimpleDialog)
    }

    /** Colours (ARGB) of the dialog's parts. */
    data class Theme(
        val backgroundColor: Int,
        val titleColor: Int,
        val textColor: Int,
        val buttonColor: Int,
        val highlightColor: Int
    ) {
        companion object {
            /**
             * A copy of [theme] with the given colours, in field order; a colour whose bit is set
             * in [keepMask] is kept from [theme] instead.
             */
            @JvmStatic
            fun copyOf(
                theme: Theme,
                backgroundColor: Int,
                titleColor: Int,
                textColor: Int,
                buttonColor: Int,
                highlightColor: Int,
                keepMask: Int
            ): Theme {
                fun pick(bit: Int, own: Int, given: Int) = if (keepMask and (1 shl bit) != 0) own else given
                return Theme(
                    pick(0, theme.backgroundColor, backgroundColor),
                    pick(1, theme.titleColor, titleColor),
                    pick(2, theme.textColor, textColor),
                    pick(3, theme.buttonColor, buttonColor),
                    pick(4, theme.highlightColor, highlightColor)
                )
            }
        }
    }

    /** The look of a [Model]'s dialog. */
    enum class Style(val theme: Theme) {
        LIGHT(THEME_LIGHT),
        DARK(THEME_DARK)
    }

    /** What a dialog shows and does. */
    interface Config {
        fun onCreated(fragment: SimpleDialog)
        fun getIconResId(): Int
        fun getTitle(): CharSequence?
        fun getSubtitle(): CharSequence?
        fun getText(): CharSequence
        fun getPositiveButton(): Button?
        fun getNegativeButton(): Button?
        fun getDialogTheme(): Theme
        fun isCancelable(): Boolean

        /** Each value closes the dialog as a cancel would. */
        fun getDismissEvents(): LiveData<Unit>?

        /** The dialog was cancelled: closed without a button. */
        fun onDismiss()
    }

    /** What a dialog shows and does, in the older form. */
    interface Model {
        fun onAttach(fragment: SimpleDialog)
        fun getIconRes(): Int
        fun getTitle(): CharSequence
        fun getDescription(): CharSequence?
        fun getText(): CharSequence
        fun getFirstAction(): Action?
        fun getSecondAction(): Action?
        fun getStyle(): Style
        fun isDismissable(): Boolean

        /** Each value shows the model's content again. */
        fun getRefresh(): LiveData<Unit>?

        /** The dialog was closed without an action. */
        fun onDismiss()
    }

    /** A [Model] seen as a [Config]. */
    private class ModelConfig(private val model: Model) : Config {
        override fun onCreated(fragment: SimpleDialog) = model.onAttach(fragment)
        override fun getIconResId() = model.getIconRes()
        override fun getTitle(): CharSequence? = model.getTitle()
        override fun getSubtitle() = model.getDescription()
        override fun getText() = model.getText()
        override fun getPositiveButton() = model.getSecondAction()?.let(::ActionButton)
        override fun getNegativeButton() = model.getFirstAction()?.let(::ActionButton)
        override fun getDialogTheme() = model.getStyle().theme
        override fun isCancelable() = model.isDismissable()
        override fun getDismissEvents(): LiveData<Unit>? = null
        override fun onDismiss() = model.onDismiss()
        val refresh: LiveData<Unit>? get() = model.getRefresh()
    }

    private class ActionButton(private val action: Action) : Button {
        override val label: CharSequence get() = action.label
        override val contentDescription: CharSequence? get() = action.getContentDescription()
        override fun onClick(dialog: SimpleDialog) = action.onClick(dialog)
    }

    /** What this dialog shows; lost with the process, and then the dialog closes itself. */
    var config: Config? = null

    private var contentView: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        root.setBackgroundColor(DIM_COLOR)
        root.isClickable = true
        root.setOnClickListener { cancel() }
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        content.isClickable = true
        root.addView(content, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        contentView = content
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = config
        if (config == null) {
            close()
            return
        }
        config.onCreated(this)
        bind(config)
        config.getDismissEvents()?.observe(viewLifecycleOwner, Observer { cancel() })
        (config as? ModelConfig)?.refresh?.observe(viewLifecycleOwner, Observer { bind(config) })
    }

    override fun onDestroyView() {
        contentView = null
        super.onDestroyView()
    }

    /** Fills the content from [config]. */
    private fun bind(config: Config) {
        val content = contentView ?: return
        val context = content.context
        val theme = config.getDialogTheme()
        content.removeAllViews()
        content.setBackgroundColor(theme.backgroundColor)
        val icon = config.getIconResId()
        if (icon != 0) {
            content.addView(ImageView(context).apply { setImageResource(icon) })
        }
        fun text(value: CharSequence?, color: Int) {
            if (value.isNullOrEmpty()) return
            content.addView(TextView(context).apply {
                text = value
                setTextColor(color)
                gravity = Gravity.CENTER
            })
        }
        text(config.getTitle(), theme.titleColor)
        text(config.getSubtitle(), theme.textColor)
        text(config.getText(), theme.textColor)
        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        buttons.gravity = Gravity.CENTER
        fun button(value: Button?, color: Int) {
            if (value == null) return
            buttons.addView(TextView(context).apply {
                text = value.label
                contentDescription = value.contentDescription
                setTextColor(color)
                setOnClickListener { value.onClick(this@SimpleDialog) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        button(config.getNegativeButton(), theme.buttonColor)
        button(config.getPositiveButton(), theme.highlightColor)
        if (buttons.childCount > 0) {
            content.addView(buttons)
        }
    }

    /** Shows the content of [config] again (e.g. once a text it shows is worked out). */
    fun rebind() {
        config?.let(::bind)
    }

    /** Closes the dialog without a button, when its content allows that. */
    fun cancel() {
        val config = config
        if (config != null && !config.isCancelable()) return
        close()
        config?.onDismiss()
    }

    override fun onBackPressed(fm: FragmentManager?): Boolean {
        cancel()
        return true
    }

    companion object {
        const val TAG = "SimpleDialog"

        private val DIM_COLOR = Color.argb(153, 0, 0, 0)

        @JvmField
        val THEME_DARK = Theme(
            Color.rgb(37, 40, 51), Color.WHITE, Color.rgb(178, 181, 190),
            Color.rgb(178, 181, 190), Color.rgb(255, 135, 0)
        )

        @JvmField
        val THEME_LIGHT = Theme(
            Color.WHITE, Color.rgb(37, 40, 51), Color.rgb(89, 92, 102),
            Color.rgb(89, 92, 102), Color.rgb(255, 135, 0)
        )

        @JvmStatic
        fun newInstance(config: Config): SimpleDialog = SimpleDialog().also { it.config = config }

        @JvmStatic
        fun newInstance(model: Model): SimpleDialog = newInstance(ModelConfig(model) as Config)

        /** An entry that shows a dialog with [config]. */
        @JvmStatic
        fun navEntry(config: Config): NavigatorEntry = NavigatorEntry(TAG, { newInstance(config) })
    }
}
