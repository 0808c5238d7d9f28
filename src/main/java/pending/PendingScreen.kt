/*
 * Draws the pending screen from a PendingViewModel: content reads the model's details and shows a
 * centred progress indicator while they are null, then hands them to details, which lays out the
 * title in bold white above the description in light grey.
 */
package pending

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import details.PendingDetails

/*
 * The pending screen's composables; their restart lambdas are BenefitsInfoSwitchContent and
 * BenefitsInfoActionContent.
 */

/** The [viewModel]'s details once known, a progress until then. */
@Composable
fun content(viewModel: PendingViewModel) {
    // Reading the state's value here makes Compose draw content again when the model sets its
    // details, so the indicator gives way to them with no further call.
    val current = viewModel.details.value
    if (current == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        details(current)
    }
}

/** The title and description of [details]. */
@Composable
fun details(details: PendingDetails) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(details.title, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.White)
        Text(details.description, color = Color.LightGray)
    }
}
