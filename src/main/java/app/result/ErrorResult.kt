/*
 * A ParsedResponse that always reports failure; the second constructor also keeps the given bytes
 * in body.
 */
package app.result

import app.robot.packet.ParsedResponse

class ErrorResult constructor(errorMessage: String) : ParsedResponse {

    private var body: ByteArray? = null

    constructor(errorMessage: String, byteArray: ByteArray): this(errorMessage) {
        this.body = byteArray
    }

    override fun isSuccessful(): Boolean {
        return false
    }

}
