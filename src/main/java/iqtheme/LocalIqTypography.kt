package iqtheme

import androidx.compose.runtime.staticCompositionLocalOf
import com.quavenor.core.ui.compose.theme.IqTheme
import com.quavenor.core.ui.compose.theme.IqTypography

/** The text styles of the theme in effect; the app's theme ([IqTheme.typography]) unless one is provided. */
val LocalIqTypography = staticCompositionLocalOf<IqTypography> { IqTheme.typography }
