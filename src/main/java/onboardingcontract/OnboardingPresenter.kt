package onboardingcontract

/** What the onboarding screen asks of its presenter. */
interface OnboardingPresenter {
    fun attachView(view: OnboardingView)
    fun detachView()
}
