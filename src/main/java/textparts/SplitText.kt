package textparts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A text split at [delimiter]: [parts] holds its parts, in order. */
class SplitText(text: String, @JvmField val delimiter: String) {
    val parts: MutableState<List<String>> = mutableStateOf(text.split(delimiter))
}
