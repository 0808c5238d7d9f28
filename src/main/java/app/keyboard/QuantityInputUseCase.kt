/*
 * Presents preset-quantity and keyboard-state members as one view model by delegating to both
 * arguments.
 */
package app.keyboard

import viewmodel.NamedViewModel

class QuantityInputUseCase(
    val presetUseCase: PresetQuantitySource,
    val keyboardLayoutUseCase: KeyboardStateSource
) : NamedViewModel(), PresetQuantitySource by presetUseCase, KeyboardStateSource by keyboardLayoutUseCase
