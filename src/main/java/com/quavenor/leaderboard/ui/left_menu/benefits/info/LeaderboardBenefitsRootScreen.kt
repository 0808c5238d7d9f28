package com.quavenor.leaderboard.ui.left_menu.benefits.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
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
