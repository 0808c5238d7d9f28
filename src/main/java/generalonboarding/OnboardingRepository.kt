package generalonboarding

/** The general onboarding's progress for the user. */
interface OnboardingRepository
