package com.quavenor.leaderboard.ui.left_menu.benefits.info;

import com.quavenor.core.ui.fragment.IQFragment;

/** Explains the leaderboard benefits. */
public final class LeaderboardBenefitsInfoDialog extends IQFragment {
}
