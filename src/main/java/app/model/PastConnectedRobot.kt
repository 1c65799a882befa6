/*
 * Data class pairing a Product with a mutable connection flag; toString prints both fields.
 */
package app.model

import com.selrotro.selrotro.data.model.robotmodel.Product

data class PastConnectedRobot(val product: Product, var isConnected: Boolean) {
    override fun toString() =
            "PastConnectedRobot(product=$product, isConnected=$isConnected)"
}
