package onboardingrepo

/** The general onboarding's progress for the user, as the onboarding interactor takes it. */
interface OnboardingRepository : generalonboarding.OnboardingRepository
