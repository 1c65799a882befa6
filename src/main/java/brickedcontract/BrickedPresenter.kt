package brickedcontract

/** What the bricked-robot screen asks of its presenter. */
interface BrickedPresenter {
    fun attachView(view: BrickedView)
    fun detachView()
}
