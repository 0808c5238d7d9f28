/*
 * Wraps the indicator binding so animation callbacks and actions can reach its views.
 */
package cashback.ui

import databinding.CashbackIndicatorBinding
import usecase.GetIndicatorProgressUseCase

class IndicatorHolder(
    val binding: CashbackIndicatorBinding,
    getIndicatorProgressUseCase: GetIndicatorProgressUseCase,
)
