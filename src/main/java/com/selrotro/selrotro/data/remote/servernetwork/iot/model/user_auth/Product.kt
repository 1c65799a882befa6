/*
 * Holds a robot product record from the IoT user-auth model and converts it into the robotmodel
 * Product type. Every field has a default, so an instance can be built from partial data.
 * transferToOldServerProduct creates an empty robotmodel Product and hands it all these values in
 * one updateVariables call, so the two classes' field sets must stay in step.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth

import com.selrotro.selrotro.data.model.robotmodel.LocationHistory
import com.selrotro.selrotro.data.model.robotmodel.RobotModelPlaceholder as Sim

/**
 * Nullable fields default to null, most version and id integers default to -1, and customName
 * defaults to an empty string rather than null. These defaults are what get copied over when the
 * source never set a value.
 */
data class Product(
    var serialNumber: String? = null,
    var modelName: String? = null,
    var modelDescription: String? = null,
    var manufactureDate: String? = null,
    var purchaseDate: String? = null,
    var mainboardSerial: String? = null,
    var sim: Sim? = null,
    var country: String? = null,
    var isStolen: Boolean? = null,
    var isScraped: Boolean? = null,
    var customName: String? = "",
    var owner: Int? = null,
    var ownershipHistory: List<Any>? = null,
    var rssiHistory: List<Any>? = null,
    var connectionHistory: List<Any>? = null,
    var locationHistory: List<LocationHistory>? = null,
    var separatedZoneOptionalDuration: Int = 60,
    var softwareVersion: Int = -1,
    var softwareVersionRelease: Int = -1,
    var mainboardVersion: Int = -1,
    var rxModel: Int = -1,
    var softwareVersionIndex: Int = -1,
    var softwareConfiguration: Int = -1,
    var softwareTestVersionIndex: Int = -1,
    var rkRobotModelId: Int = -1,
    var monitorVersion: Int = -1,
    var uiVersion: Int = -1,
    var controllerVersion: Int = -1,
    var rtRobotModelId: Int = -1,
    var rtMaxCycles: Int = -1,
    var rtMaxLawnAreaId: Int = -1,
    var rtLawnAreaId: Int = -1,
    var rbleVersion: Int = -1,
    var rawType: Byte = -1,
    var mowerTemp: Int = 0,
    var brand: String = "Unknown",

    var softwareVersionId: String = "",
    var softwareTestVersionId: String = "",
    var autoUpgradeGsm: Boolean = false,
    var upgradeRobot: Boolean = false,
    var isConnected: Boolean = false,

    var isIotRobot: Boolean = false,
) {


    companion object {
        /**
         * This extension is declared inside the companion object, so callers outside Product must
         * import it from Product.Companion to call it on an instance.
         */
        fun Product.transferToOldServerProduct(): com.selrotro.selrotro.data.model.robotmodel.Product {
            val newProduct = com.selrotro.selrotro.data.model.robotmodel.Product()

            // Arguments are positional, so their order must match updateVariables exactly.
            // Swapping two neighbours of the same type, such as two Int version fields, would
            // still compile but store values in the wrong fields. Brand is the only value not
            // passed as stored: its string goes through RobotBrands.fromString and only the
            // resulting id is sent.
            newProduct.updateVariables(
                this.serialNumber,
                RobotBrands.fromString(this.brand).id,

                this.softwareVersionId,
                this.softwareTestVersionId,
                this.autoUpgradeGsm,
                this.upgradeRobot,
                this.isConnected,
                this.isIotRobot,

                this.modelName,
                this.modelDescription,
                this.manufactureDate,
                this.purchaseDate,
                this.mainboardSerial,
                this.sim,
                this.country,
                this.isStolen,
                this.isScraped,
                this.customName,
                this.owner,
                this.ownershipHistory,
                this.rssiHistory,
                this.connectionHistory,
                this.locationHistory,
                this.separatedZoneOptionalDuration,
                this.softwareVersion,
                this.softwareVersionRelease,
                this.mainboardVersion,
                this.rxModel,
                this.softwareVersionIndex,
                this.softwareConfiguration,
                this.softwareTestVersionIndex,
                this.rkRobotModelId,
                this.monitorVersion,
                this.uiVersion,
                this.controllerVersion,
                this.rtRobotModelId,
                this.rtMaxCycles,
                this.rtMaxLawnAreaId,
                this.rtLawnAreaId,
                this.rbleVersion,
                this.rawType,
                this.mowerTemp,
            )

            // The returned object is a new instance, and later changes to it do not write back to
            // its fields on this side.
            return newProduct
        }
    }
}
