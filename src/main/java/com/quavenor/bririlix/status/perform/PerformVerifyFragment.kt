package com.quavenor.bririlix.status.perform

import androidx.fragment.app.Fragment

/** The screen where the sides of a card are verified; each side's views are bound by a CardSideVerificationBinder. */
class PerformVerifyFragment : Fragment()
