// Stand-in for Jetpack Compose's Android host view (androidx.compose.ui:ui on Android), which the
// desktop Compose jars lack. It composes Content() for real with the Compose runtime, on the main
// looper, while attached; with no Android Compose renderer here, nothing is measured or drawn.
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.IdentityHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var composition: Composition? = null
    private var strategyDisposer: (() -> Unit)? = null

    /** The content of this view; it is composed while the view is attached. */
    @Composable
    abstract fun Content()

    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {
        strategyDisposer?.invoke()
        strategyDisposer = strategy.installFor(this)
    }

    internal fun createComposition() {
        if (composition == null) composition = MainLooperComposer.compose(this) { Content() }
    }

    internal fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        createComposition()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without a strategy the composition goes with the window, as by default on Android.
        if (strategyDisposer == null) disposeComposition()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}

/** One Recomposer for every view, run on the main looper; frames are posted to it. */
internal object MainLooperComposer {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val recomposer: Recomposer by lazy {
        val context = HandlerDispatcher(handler) + HandlerFrameClock(handler)
        val recomposer = Recomposer(context)
        CoroutineScope(context).launch { recomposer.runRecomposeAndApplyChanges() }
        // State written outside composition reaches the Recomposer once the main looper runs. The notice is posted
        // whenever none is queued: Robolectric empties the looper after each test, and a notice dropped there (a
        // composition disposed as the test's room is destroyed) is not waited for.
        val applyNotifications = Runnable { Snapshot.sendApplyNotifications() }
        Snapshot.registerGlobalWriteObserver {
            if (!handler.hasCallbacks(applyNotifications)) handler.post(applyNotifications)
        }
        recomposer
    }

    /**
     * Text needs a font resolver, which on the desktop JVM loads Skia's native library
     * (org.jetbrains.skiko:skiko-awt-runtime-*); without it, no resolver is provided.
     */
    private val fontFamilyResolver: FontFamily.Resolver? by lazy {
        try {
            createFontFamilyResolver()
        } catch (e: Throwable) {
            null
        }
    }

    /** Graphics layers (which lazy lists and scrolling ask for) are made with Skia, when its library loads. */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    private val graphicsContext: androidx.compose.ui.graphics.GraphicsContext? by lazy {
        try {
            androidx.compose.ui.graphics.SkiaGraphicsContext()
        } catch (e: Throwable) {
            null
        }
    }

    fun compose(view: AbstractComposeView, content: @Composable () -> Unit): Composition {
        val composition = Composition(NodeTreeApplier(view), recomposer)
        val metrics = view.resources.displayMetrics
        val density = Density(metrics.density, view.resources.configuration.fontScale)
        val direction = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
        val locals = mutableListOf<ProvidedValue<*>>(
            LocalContext provides view.context,
            LocalDensity provides density,
            LocalLayoutDirection provides direction,
            LocalViewConfiguration provides AndroidViewConfiguration(android.view.ViewConfiguration.get(view.context))
        )
        fontFamilyResolver?.let { locals += LocalFontFamilyResolver provides it }
        graphicsContext?.let { locals += LocalGraphicsContext provides it }
        @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
        locals += LocalPlatformPrefetchScheduler provides NoPrefetch
        locals += listOf(LocalFocusManager provides NoWindow, LocalWindowInfo provides NoWindow, LocalClipboard provides NoWindow,
            LocalHapticFeedback provides NoWindow, LocalSoftwareKeyboardController provides NoWindow, LocalTextToolbar provides NoWindow)
        composition.setContent {
            CompositionLocalProvider(*locals.toTypedArray()) {
                content()
            }
        }
        return composition
    }
}

/**
 * Text fields ask for the window's focus, clipboard, keyboard, toolbar and haptics; with no window here,
 * the window is not focused, focus stays where it is, the clipboard is empty and the rest do nothing.
 */
private object NoWindow : androidx.compose.ui.focus.FocusManager, WindowInfo, Clipboard,
    androidx.compose.ui.hapticfeedback.HapticFeedback, SoftwareKeyboardController, TextToolbar {
    override fun clearFocus(force: Boolean) {
    }

    override fun moveFocus(focusDirection: androidx.compose.ui.focus.FocusDirection): Boolean = false

    override val isWindowFocused: Boolean get() = false

    override suspend fun getClipEntry(): ClipEntry? = null

    override suspend fun setClipEntry(clipEntry: ClipEntry?) {
    }

    override fun performHapticFeedback(hapticFeedbackType: androidx.compose.ui.hapticfeedback.HapticFeedbackType) {
    }

    override fun show() {
    }

    override fun hide() {
    }

    override fun showMenu(rect: androidx.compose.ui.geometry.Rect, onCopyRequested: (() -> Unit)?, onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?, onSelectAllRequested: (() -> Unit)?) {
    }

    override val status: TextToolbarStatus get() = TextToolbarStatus.Hidden
}

/** Lazy lists compose their items as they are measured; with nothing measured here, nothing is prefetched. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
private object NoPrefetch : PlatformPrefetchScheduler {
    override fun scheduleHighPriorityPrefetch(prefetchRequest: PlatformPrefetchRequest) {
    }

    override fun scheduleLowPriorityPrefetch(prefetchRequest: PlatformPrefetchRequest) {
    }
}

/** The gesture timings and distances of the Android view system. */
private class AndroidViewConfiguration(private val config: android.view.ViewConfiguration) : ViewConfiguration {
    override val longPressTimeoutMillis: Long get() = android.view.ViewConfiguration.getLongPressTimeout().toLong()
    override val doubleTapTimeoutMillis: Long get() = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()
    override val doubleTapMinTimeMillis: Long get() = 40
    override val touchSlop: Float get() = config.scaledTouchSlop.toFloat()
    override val maximumFlingVelocity: Float get() = config.scaledMaximumFlingVelocity.toFloat()
    override val minimumFlingVelocity: Float get() = config.scaledMinimumFlingVelocity.toFloat()
}

private class HandlerDispatcher(private val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}

private class HandlerFrameClock(private val handler: Handler) : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        suspendCancellableCoroutine { cont ->
            handler.post { cont.resumeWith(runCatching { onFrame(System.nanoTime()) }) }
        }
}

/** Keeps the emitted nodes as a plain tree: child lists per node, from the view down. */
private class NodeTreeApplier(root: Any) : AbstractApplier<Any>(root) {
    private val children = IdentityHashMap<Any, MutableList<Any>>()

    private fun childrenOf(node: Any) = children.getOrPut(node) { ArrayList() }

    override fun insertTopDown(index: Int, instance: Any) {
    }

    override fun insertBottomUp(index: Int, instance: Any) {
        childrenOf(current).add(index, instance)
    }

    override fun remove(index: Int, count: Int) {
        childrenOf(current).remove(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        childrenOf(current).move(from, to, count)
    }

    override fun onClear() {
        children.clear()
    }
}
