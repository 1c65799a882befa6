/*
 * A mutable settings record for one zone: id, kind, size limits, mowing and boundary options, lock
 * and visibility. Most fields are nullable, with null meaning unset. copyFrom overwrites only a
 * chosen subset of these fields.
 */
package app.geofence.ui

import com.selrotro.selrotro.data.constant.RobotConstants.ZoneId

class ZoneConfig {
    var zoneId: ZoneId? = null
    var sizeId: Int? = null
    var zoneType: ZoneKind? = null
    var index = 0
    var maxSize: Int? = null
    var minSize: Int? = null
    var mowEdge: Boolean? = null
    var useBoundary: Boolean? = null
    var cutPerimeter: Boolean? = null
    var cuttingHeight: Int? = null
    var locked = false
    var mowingMode = 2
    var isEnabled = true
    /**
     * An alias of isEnabled. The setter is renamed to enabledValue on the JVM because isEnabled
     * already generates setEnabled.
     */
    var enabled: Boolean
        get() = isEnabled
        @JvmName("enabledValue") set(value) {
            isEnabled = value
        }
    var visible = true
    var areaId: Int? = null
    var entryPoint: Int? = null
    var islands: Boolean? = null
    var nearWireFollowEnabled: Boolean? = null

    constructor()

    constructor(id:ZoneId, zoneType: ZoneKind){
        zoneId = id
        this.zoneType = zoneType
    }

    /**
     * Copies only the id, size id, kind, edge, boundary, perimeter, enabled, height, visibility
     * and lock fields. Index, sizes, mode, area, entry point, islands and wire-follow keep this
     * object's values. Returns this.
     */
    fun copyFrom(from: ZoneConfig): ZoneConfig {
        this.zoneId = from.zoneId
        this.sizeId = from.sizeId
        this.zoneType = from.zoneType
        this.mowEdge = from.mowEdge
        this.useBoundary = from.useBoundary
        this.cutPerimeter = from.cutPerimeter
        this.isEnabled = from.isEnabled
        this.cuttingHeight = from.cuttingHeight
        this.visible = from.visible
        this.locked = from.locked
        return this
    }

    override fun toString(): String {
        return "Zone(id=$zoneId, zoneType=$zoneType, sizeId=$sizeId)"
    }

    enum class ZoneKind(val value: String) {
        MAIN("main"), SUBZONE("subzone"), SEPERATEDZONE("seperated");
    }
}
