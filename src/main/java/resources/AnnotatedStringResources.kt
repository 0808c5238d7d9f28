package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.quavenor.core.util.link.LazyLink

/** The tag of the annotation that holds a link's url in the text. */
const val LINK_ANNOTATION = "URL"

/**
 * The string resource [id] with [link]'s text underlined in it, where the string has its "%s" (at
 * its end when it has none); the link's url is annotated under [LINK_ANNOTATION].
 */
@Composable
fun annotatedStringResource(id: Int, link: LazyLink): AnnotatedString {
    val text = stringResource(id)
    val linkText = stringResource(link.textRes)
    val at = text.indexOf("%s")
    val before = if (at >= 0) text.substring(0, at) else "$text "
    val after = if (at >= 0) text.substring(at + 2) else ""
    return buildAnnotatedString {
        append(before)
        pushStringAnnotation(LINK_ANNOTATION, link.url)
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append(linkText) }
        pop()
        append(after)
    }
}
