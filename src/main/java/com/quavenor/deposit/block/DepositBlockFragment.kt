package com.quavenor.deposit.block

import com.quavenor.core.ui.fragment.IQFragment

/** The screen shown when a KYC limit blocks a deposit; its arguments ([KycLimitArgs]) are under "ARG_PARAMS". */
class DepositBlockFragment : IQFragment()
