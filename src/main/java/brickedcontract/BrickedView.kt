package brickedcontract

/** The bricked-robot screen, as BrickedFragment implements it. */
interface BrickedView {
    fun showError()
}
