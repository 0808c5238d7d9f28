/*
 * Holds what the staking screens are built from. The constructor stores each of its six arguments
 * in the final field of the same name, and readers take them straight from the fields.
 */
package staking.di;

import app.functions3.MarginTpslArgs;
import app.lambdas2.StakingUseCaseBundle;
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.ConditionSheetProvider;
import com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector.YieldSelectorSheetProvider;
import staking.usecase.StakingPortfolioUseCase;

/** What the staking screens are built from, as the staking component hands it out. */
public final class StakingFeatureDependencies {
    /**
     * Turns the result screen's arguments into that screen's view model.
     */
    public final ResultViewModelFactory resultViewModelFactory;
    public final MarginTpslArgs yieldProvider;
    /**
     * Fetches its prefs, settings, router scope and analytics from their providers on each call,
     * not once.
     */
    public final StakingPortfolioUseCase portfolioUseCase;
    public final StakingUseCaseBundle useCases;
    /**
     * Both sheet providers are kept as given.
     */
    public final YieldSelectorSheetProvider yieldSelectorSheet;
    public final ConditionSheetProvider conditionSheet;

    public StakingFeatureDependencies(ResultViewModelFactory resultViewModelFactory, MarginTpslArgs yieldProvider, StakingPortfolioUseCase portfolioUseCase, StakingUseCaseBundle useCases, YieldSelectorSheetProvider yieldSelectorSheet, ConditionSheetProvider conditionSheet) {
        this.resultViewModelFactory = resultViewModelFactory;
        this.yieldProvider = yieldProvider;
        this.portfolioUseCase = portfolioUseCase;
        this.useCases = useCases;
        this.yieldSelectorSheet = yieldSelectorSheet;
        this.conditionSheet = conditionSheet;
    }
}
