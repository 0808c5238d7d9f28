package com.quavenor.leaderboard.ui.left_menu.benefits.info

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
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
