package brickedimpl

import brickedcontract.BrickedPresenter
import brickedcontract.BrickedView

/** The bricked-robot screen's presenter: the screen shows the robot's state and returns to the dashboard itself. */
class BrickedPresenterImpl : BrickedPresenter {

    override fun attachView(view: BrickedView) {}

    override fun detachView() {}
}
