package foundrobot

import javax.inject.Inject

/** The found robot's presenter, as FoundRobotMembersInjector hands it; no file gives it a member. */
class FoundRobotPresenter @Inject constructor()
