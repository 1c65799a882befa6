/*
 * Receives an interactor and a data manager by injection and implements the contract, but adds no
 * members of its own.
 */
package app.interactors

import interactorcontract.Interactor
import interactorcontract.InteractorContract
import app.data.DataManager
import javax.inject.Inject

class InteractorHolder @Inject constructor(
    private val interactor: Interactor,
    private val dataManager: DataManager
) : InteractorContract {

}
