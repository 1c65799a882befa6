package i4

import com.selrotro.selrotro.features.main.softwareupdate.tasks.BurningFileService
import java.util.UUID
import x4.PendingWrite

/**
 * One request of the burn: its bytes, the characteristic they are written to, the state the
 * robot's answer is judged in, and what runs once the write completes.
 */
class RobotRequest(val bytes: ByteArray, val characteristic: UUID, val state: BurningFileService.RequestState?, val callback: PendingWrite?) {
    // RkBurningFileService reads the bytes and the characteristic under these names.
    val data get() = bytes
    val uuid get() = characteristic
}
