package com.quavenor.leaderboard.ui.left_menu.benefits.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.quavenor.leaderboard.di.LeaderboardComponent

/** The title of the leaderboard benefits screen (see [BenefitsInfoTitleContent]). */
@Composable
fun title(title: String) {
    Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.White)
}

/** A paragraph of the benefits text (see [BenefitsInfoTextContent]). */
@Composable
fun textContent(text: String) {
    Text(text, color = Color.LightGray)
}

/** The close control at the top end of the screen's box; a click runs [action] (see [BenefitsInfoBoxContent]). */
@Composable
fun boxContent(scope: BoxScope, action: () -> Unit) {
    with(scope) {
        Text(
            "\u00D7",
            Modifier.align(Alignment.TopEnd).clickable(onClick = action).padding(16.dp),
            fontSize = 20.sp,
            color = Color.White
        )
    }
}

/** Shown while the screen has no content yet (see [BenefitsInfoDefaultContent]). */
@Composable
fun defaultContent() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The root of the benefits screens, built from the leaderboard [component] (see [BenefitsInfoRootContent]):
 * loading until its model has the board's benefits, then their text, if they apply, with the button to the FAQ.
 */
@Composable
fun root(component: LeaderboardComponent) {
    val model = remember { component.viewModel(LeaderboardBenefitsRootViewModel::class.java) }
    val state = remember { mutableStateOf(model.rootState.value) }
    DisposableEffect(model) {
        val observer = Observer<LeaderboardBenefitsRootState> { state.value = it }
        model.rootState.observeForever(observer)
        onDispose { model.rootState.removeObserver(observer) }
    }
    Box(Modifier.fillMaxSize()) {
        val benefits = state.value?.benefits
        if (benefits == null) defaultContent()
        else if (benefits.isVisible) Column {
            textContent(benefits.text)
            switchContent { model.openFaq(component.navController()) }
        }
    }
}

/** The title and description of [state] (see [BenefitsInfoStateContent]). */
@Composable
fun stateContent(state: BenefitsInfoState) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        title(state.title)
        description(state.description)
    }
}

/** The text under the title (see [BenefitsInfoMultiContent]). */
@Composable
fun description(text: String) {
    Text(text, color = Color.LightGray)
}

/** The screen's main button; a click runs [action] (see [BenefitsInfoActionContent]). */
@Composable
fun actionContent(action: () -> Unit) {
    Button(onClick = action, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(android.R.string.ok))
    }
}

/** The screen's second button; a click runs [action] (see [BenefitsInfoSwitchContent]). */
@Composable
fun switchContent(action: () -> Unit) {
    TextButton(onClick = action, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(android.R.string.cancel))
    }
}
