package com.quavenor.staking.transfer_money.domain.use_case.impl

import app.staking.text.AmountTextFormatter

/** The staking transfer's amount use case: the formatter of the typed amount's texts ([amountFormatter]). */
class TransferAmountUseCaseImpl(val amountFormatter: AmountTextFormatter)
