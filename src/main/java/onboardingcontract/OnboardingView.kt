package onboardingcontract

/** The onboarding screen; the snapshot's presenter calls none of its members. */
interface OnboardingView
