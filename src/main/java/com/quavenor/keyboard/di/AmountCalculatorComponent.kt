/*
 * Declares a component that exposes a provider of AmountCalculatorState. The companion looks it up
 * in ComponentRegistry through the app component factory taken from a Context, and the composable
 * overload uses LocalContext.current.
 */
package com.quavenor.keyboard.di

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.AppComponentFactory
import com.quavenor.keyboard.AmountCalculatorState
import component.BaseComponent
import component.ComponentRegistry
import inject.Provider

interface AmountCalculatorComponent : BaseComponent {
    companion object {
        @Composable
        fun get(): AmountCalculatorComponent {
            return get(LocalContext.current)
        }

        fun get(ctx: Context): AmountCalculatorComponent {
            // If the registry returns a component of another type, the cast throws.
            return ComponentRegistry.get(AppComponentFactory.from(ctx)) as AmountCalculatorComponent
        }
    }

    fun observeState(): Provider<AmountCalculatorState>
}
