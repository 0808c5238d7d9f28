package com.quavenor.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** [text] resolved with the resources of the composition's context. */
@Composable
fun lazyStringValue(text: LazyString): String = text.resolve(LocalContext.current.resources).toString()
