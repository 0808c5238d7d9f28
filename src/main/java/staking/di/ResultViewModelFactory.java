package staking.di;

import com.quavenor.staking.common.ui.navigation.StakingArgs;
import com.quavenor.staking.thanks.StakingResultViewModel;

/** Makes the model of the staking result screen for the screen's arguments. */
public interface ResultViewModelFactory {
    StakingResultViewModel createResultViewModel(StakingArgs.ResultScreen resultScreen);
}
