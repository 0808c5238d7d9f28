/*
 * Builds a compound upload tile that shows an image slot, an add button, a retry prompt, a
 * progress bar and a message line, and redraws them from an ImagePreviewViewModel's state. The
 * tile is its own lifecycle owner: bind registers LiveData observers against this view, and
 * attaching to a window moves that lifecycle to ON_RESUME so observers start receiving values.
 * Clicks on the tile, on the add button and openPicker events all go through the model's select
 * call. The needBorder flag and the current state together pick the dotted border drawable.
 */
package com.quavenor.kyc.document.upload.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import bindings.AudEventHolder
import com.quavenor.core.ui.ContextLifecycleHandler
import com.quavenor.core.ui.animateScale
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.SpannableBuilder
import com.quavenor.kyc.R
import com.quavenor.kyc.document.upload.widget.ImagePreviewViewModel.State
import dimming.dimView
import dimming.restore
import views.getColor
import views.getDimenPixelSize
import views.getDrawable
import views.getText
import views.hide
import views.setVisible
import views.show

/**
 * Compound view for image previewing.
 */
class ImagePreviewView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, NO_FLAGS),
    ContextLifecycleHandler {

    /**
     * Constants for the superclass style flags and the alpha used when the tile is dimmed.
     */
    companion object {
        private const val NO_FLAGS = 0
        private const val DIMMED_ALPHA = 0.4f
    }

    /**
     * Supplies both the lifecycle and the ViewModelStore this view exposes as a
     * ContextLifecycleHandler.
     */
    private val lifecycleRegistry = ContextLifecycleHandler.LifecycleHolder()

    val binding: AudEventHolder

    /**
     * The model set by bind. Click handlers read this property, so they use whichever model was
     * bound last, or do nothing while it is null.
     */
    var viewModel: ImagePreviewViewModel? = null

    /**
     * Changing this flag redraws the border at once. Setting the same value again does nothing.
     */
    var needBorder = false
        set(value) {
            if (field != value) {
                field = value
                // With no bound model the border is drawn for a null state. If the flag is true,
                // null falls to the error drawable.
                viewModel?.let { vm ->
                    updateBorder(vm.state.value)
                } ?: updateBorder(null)
            }
        }

    /**
     * Inflates the layout, then looks up each required child and fails fast with the missing
     * view's resource name.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.image_preview_view, this)

        val addButton: TextView = ViewBindings.findChildViewById<TextView>(this, R.id.addButton)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.addButton))
        val errorMessage: TextView = ViewBindings.findChildViewById<TextView>(this, R.id.errorMessage)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.errorMessage))
        val previewImage: ImageView = ViewBindings.findChildViewById<ImageView>(this, R.id.previewImage)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.previewImage))
        val previewContainer: FrameLayout = ViewBindings.findChildViewById<FrameLayout>(this, R.id.previewContainer)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.previewContainer))
        val previewReloadState: TextView = ViewBindings.findChildViewById<TextView>(this, R.id.previewReloadState)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.previewReloadState))
        val progressBar: ContentLoadingProgressBar = ViewBindings.findChildViewById<ContentLoadingProgressBar>(this, R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progressBar))
        // binding must be assigned before needBorder is set below, because the setter calls
        // updateBorder, which reads binding.
        binding = AudEventHolder(
            this,
            addButton,
            errorMessage,
            previewImage,
            previewContainer,
            previewReloadState,
            progressBar
        )

        // Reads the first attribute of the ImagePreviewView styleable, defaulting to no border.
        // The TypedArray is recycled right after the read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ImagePreviewView)
        needBorder = ta.getBoolean(0, false)
        ta.recycle()

        // Visibility changes made in updateState animate through this transition.
        layoutTransition = LayoutTransition()

        // The retry prompt is a bold white "try again" line followed by a gray hint line.
        with(binding.previewReloadState) {
            text = SpannableBuilder().apply {
                pushSpan(ForegroundColorSpan(Color.WHITE))
                pushSpan(StyleSpan(Typeface.BOLD))
                append(this@ImagePreviewView.getText(R.string._try_again))
                popSpan()

                append("\n")
                popSpan()
                pushSpan(ForegroundColorSpan(binding.root.getColor(R.color.color_gray_gradient_start)))
                append(this@ImagePreviewView.getText(R.string.update_your_document_to_continue))
            }.build()

            this.animateScale(0.5f, 0.95f)

            // Tapping the retry prompt asks the model to go back to its initial state.
            setOnClickListener {
                viewModel?.resetStateToInitialAndFreePathsIfStateIsError()
            }
        }

        with(binding.addButton) {
            animateScale(0.5f, 0.95f)

            setOnClickListener {
                viewModel?.select {
                    show()
                }
            }
        }

        // The whole tile scales on press like the inner buttons, with a null first argument
        // instead of 0.5f.
        animateScale(null, 0.95f)

        setOnClickListener {
            viewModel?.select {
                show()
            }
        }
    }

    /**
     * Picks the drawable by state. IDLE gives the default border, any Uploaded state gives the
     * green one, and every other state, including null, gives the error border. The two-dimension
     * padding keeps the image inside the border. Without a border the padding goes back to zero.
     */
    fun updateBorder(state: State?) {
        if (needBorder) {
            val stateRes = if (state == State.IDLE) {
                R.drawable.default_border_document_dotted
            } else if (state is State.Uploaded) {
                R.drawable.background_green_border_dotted
            } else {
                R.drawable.error_border_document_dotted
            }
            binding.previewContainer.background = getDrawable(stateRes)
            val dpCompat = getDimenPixelSize(R.dimen.dp2)
            binding.previewContainer.setPadding(dpCompat, dpCompat, dpCompat, dpCompat)
        } else {
            binding.previewContainer.background = null
            binding.previewContainer.setPadding(0, 0, 0, 0)
        }
    }

    fun setActionText(text: CharSequence) {
        binding.addButton.text = text
    }

    /**
     * Sets the model and subscribes three observers with this view as the lifecycle owner, so they
     * are tied to this view's attach and detach.
     */
    fun bind(fragment: IQFragment, vm: ImagePreviewViewModel) {
        viewModel = vm

        // A null size leaves the container height unchanged.
        vm.imageSize.observe(this) { imageSize ->
            if (imageSize != null) {
                setPreviewHeight(imageSize.height)
            }
        }

        // Each openPicker emission runs the same select flow as a tap.
        vm.openPicker.observe(this) {
            viewModel?.select {
                show()
            }
        }

        vm.state.observe(this, ::updateState)
    }

    /**
     * The border is refreshed first, then each state sets the child visibilities it needs.
     */
    private fun updateState(state: State) {
        updateBorder(state)
        when (state) {
            // Empty only clears dimming and leaves the visibilities and enabled flag as they were.
            State.Empty -> {
                setDimmed(false)
            }
            State.Error -> {
                setDimmed(true)
                binding.addButton.show()
                binding.previewReloadState.hide()
                binding.progressBar.hide()
                binding.errorMessage.hide()
                binding.addButton.setTextColor(getColor(R.color.colorAccent))
            }
            is State.PoiUploadedState -> {
                isEnabled = false

                setProgress(state.progress)

                binding.addButton.hide()
                binding.previewReloadState.hide()
                binding.errorMessage.hide()
            }
            is State.Uploaded -> {
                isEnabled = true
                binding.addButton.show()
                binding.previewReloadState.hide()
                binding.progressBar.hide()
                binding.errorMessage.show()
                binding.addButton.setTextColor(getColor(R.color.green_positive))
                binding.errorMessage.text = SpannableBuilder().apply {
                    pushSpan(ImageSpan(context, R.drawable.ic_attach, ImageSpan.ALIGN_BASELINE))
                    append(' ')
                    popSpan()
                    pushSpan(ForegroundColorSpan(getColor(R.color.green_positive)))
                    append(' ')
                    append(state.path)
                }.build()
            }
            State.Retry -> {
                isEnabled = true
                binding.addButton.hide()
                binding.previewReloadState.show()
                binding.progressBar.hide()
                binding.errorMessage.hide()
            }
            State.IDLE -> {
                isEnabled = true
                binding.addButton.hide()
                binding.previewReloadState.hide()
                binding.progressBar.hide()
                binding.errorMessage.hide()
            }
        }
    }

    override val lifecycle
        get() = lifecycleRegistry.lifecycle

    override val viewModelStore
        get() = lifecycleRegistry.viewModelStore

    /**
     * Dims or restores both the tile and its add button together, using DIMMED_ALPHA when dimming.
     */
    fun setDimmed(dimmed: Boolean) {
        if (!dimmed) {
            binding.root.restore()
            binding.addButton.restore()
        } else {
            binding.root.dimView(DIMMED_ALPHA)
            binding.addButton.dimView(DIMMED_ALPHA)
        }
    }

    /**
     * Setting the params back, not only mutating them, makes the container lay out again at the
     * new height.
     */
    fun setPreviewHeight(newHeight: Int) {
        val lp = binding.previewContainer.layoutParams
        lp.height = newHeight
        binding.previewContainer.layoutParams = lp
    }

    /**
     * A null progress shows an indeterminate spinner. Otherwise the value is truncated, so 42.9
     * becomes 42. The bar is made visible in both cases.
     */
    private fun setProgress(progress: Double?) {
        if (progress == null) {
            binding.progressBar.isIndeterminate = true
        } else {
            binding.progressBar.isIndeterminate = false
            binding.progressBar.progress = progress.toInt()
        }
        binding.progressBar.setVisible(true)
    }

    /**
     * Resuming on attach lets the LiveData observers registered in bind deliver values.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * The lifecycle holder is released before the superclass detach runs.
     */
    override fun onDetachedFromWindow() {
        lifecycleRegistry.release()
        super.onDetachedFromWindow()
    }
}
