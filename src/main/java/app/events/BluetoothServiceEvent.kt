/*
 * Event pairing a one-byte action code with an optional Bundle payload.
 */
package app.events

import android.os.Bundle

data class BluetoothServiceEvent(val action: Byte, val data: Bundle? = null)
