package com.quavenor.core.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen of the app: [topBar] above, [content] in a scrolling column below it. */
@Composable
fun IqScaffold(topBar: @Composable () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Scaffold(topBar = topBar) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()),
            content = content
        )
    }
}

/** The text of a screen state's value: a [com.quavenor.core.LazyString] resolved with the screen's resources, or the value's text. */
@Composable
fun stateText(value: Any?): String = when (value) {
    null -> ""
    is com.quavenor.core.LazyString -> value.resolve(androidx.compose.ui.platform.LocalContext.current.resources).toString()
    else -> value.toString()
}
