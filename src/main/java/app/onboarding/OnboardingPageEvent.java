package app.onboarding;

/** A page of an onboarding pager being shown, as the dispatch callbacks pass it on. */
public interface OnboardingPageEvent {
    /** The page shown, counting from 0. */
    int getIndex();
}
