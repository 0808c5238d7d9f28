package com.quavenor.kyc.answer_selector

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The identity check's list of answers to pick one from; opened with its
 * [KycAnswerSelectorParams] in the arguments under "PARAMS".
 */
class KycAnswerSelectorFragment : IQFragment()
