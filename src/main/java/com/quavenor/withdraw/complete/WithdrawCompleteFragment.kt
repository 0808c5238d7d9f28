package com.quavenor.withdraw.complete

import com.quavenor.core.ui.fragment.IQFragment

/** The last screen of the withdrawal flow: the request is sent; its button closes the flow. */
class WithdrawCompleteFragment : IQFragment()
