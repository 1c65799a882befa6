/*
 * Holds one robot's record: Gson reads the annotated string, boolean and list fields from JSON,
 * and the plain Int fields hold parameters that default to -1 until a value is stored. Most
 * questions asked of the object depend on the robot family from getType(). getType() returns
 * rawType once it has been set and otherwise derives the family from the serial number. Capability
 * checks, area-list selection and the MowerModel mapping branch on that family and on
 * rkRobotModelId or rtRobotModelId. updateVariables overwrites every stored field in one call, so
 * a caller must pass every value, rawType included.
 */
package com.selrotro.selrotro.data.model.robotmodel

import app.analytics4.MowerModel
import app.common.CardTypeDetector
import app.model.AreaParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.constant.RobotModel
import java.util.Locale

class Product {
    @SerializedName("SerialNumber") @Expose var serialNumber: String? = null
    @SerializedName("ModelName") @Expose var modelName: String? = null
    @SerializedName("ModelDescription") @Expose var modelDescription: String? = null
    @SerializedName("ManufactureDate") @Expose var manufactureDate: String? = null
    @SerializedName("PurchaseDate") @Expose var purchaseDate: String? = null
    @SerializedName("MainboardSerial") @Expose var mainboardSerial: String? = null
    @SerializedName("Sim") @Expose var sim: RobotModelPlaceholder? = null
    @SerializedName("Country") @Expose var country: String? = null
    @SerializedName("IsStolen") @Expose var isStolen: Boolean? = null
    @SerializedName("isScraped") @Expose var isScraped: Boolean? = null
    /**
     * Unlike the other nullable strings, customName starts as an empty string rather than null.
     */
    @SerializedName("CustomName") @Expose var customName: String? = ""
    @SerializedName("Owner") @Expose var owner: Int? = null
    @SerializedName("OwnershipHistory") @Expose var ownershipHistory: List<Any>? = null
    @SerializedName("RssiHistory") @Expose var rssiHistory: List<Any>? = null
    @SerializedName("ConnectionHistory") @Expose var connectionHistory: List<Any>? = null
    @SerializedName("LocationHistory") @Expose var locationHistory: List<LocationHistory>? = null

    /**
     * separatedZoneOptionalDuration starts at 60 instead of the -1 used by the fields below.
     */
    var separatedZoneOptionalDuration: Int = 60
    /**
     * From here down, -1 means "not received". gotBleVersion, gotConfigProductParams and
     * gotTelemetryProductParams test for that value, so a real reading must never be stored as -1.
     */
    var softwareVersion: Int = -1
    var softwareVersionRelease: Int = -1
    var mainboardVersion: Int = -1
    var rxModel: Int = -1
    var softwareVersionIndex: Int = -1
    var softwareConfiguration: Int = -1
    var softwareTestVersionIndex: Int = -1
    var rkRobotModelId: Int = -1
    var monitorVersion: Int = -1
    var uiVersion: Int = -1
    var controllerVersion: Int = -1
    var rtRobotModelId: Int = -1
    var rtMaxCycles: Int = -1
    var rtMaxLawnAreaId: Int = -1
    var rtLawnAreaId: Int = -1
    var rbleVersion: Int = -1

    /**
     * getType() treats any rawType of -1 or below as unset. Because Byte is signed, values from
     * 0x80 to 0xFF also fall back to serial-number detection.
     */
    var rawType: Byte = -1
    /**
     * The JSON key "MainboardVersionId" is read into softwareVersionId, so the key name and the
     * property name differ.
     */
    @SerializedName("MainboardVersionId") @Expose var softwareVersionId: String = ""
    @SerializedName("SoftwareTestVersionId") @Expose var softwareTestVersionId: String = ""
    @SerializedName("AutoUpgradeGsm") @Expose var autoUpgradeGsm: Boolean = false
    @SerializedName("Brand") @Expose var brand: Int = 0
    @SerializedName("UpgradeRobot") @Expose var upgradeRobot: Boolean = false
    @SerializedName("IsConnected") @Expose var isConnected: Boolean = false
    @SerializedName("IsIotRobot") @Expose var isIotRobot: Boolean = false

    var mowerTemp: Int = 0

    /**
     * Compares one-character strings in upper case. It returns true when the first character is K
     * and the last lies between A and L inclusive, so "kc" passes and "KM" fails. Characters in
     * between are ignored. A one-letter "K" passes because it is both first and last. An empty
     * string throws from first().
     */
    private fun isSupportedByApp3NewSerialNumber(first2CharactersRobotType: String): Boolean {
        return (first2CharactersRobotType.first().toString().uppercase(Locale.ROOT) == "K" && first2CharactersRobotType.last().toString().uppercase(Locale.ROOT) >= "A" && first2CharactersRobotType.last().toString().uppercase(Locale.ROOT) <= "L")
    }
    /**
     * Only RT robots (type 5) have debug data disabled.
     */
    fun doesDebugDataNeedToBeDisabled():Boolean {
        return isRt()
    }
    /**
     * Covers both families: RT (type 5) and RK (type 4).
     */
    fun doesSupportChildLockTypeRobot() : Boolean {
        return isRt() || getType() == 4.toByte()
    }
    fun doesSupportEdge() :Boolean {
        return getType() == 4.toByte()
    }
    /**
     * Fails only when softwareVersion is 28 or 31 and the robot is not RK. For example,
     * softwareVersion 28 on type 5 gives false, while the same value on type 4 gives true. An
     * unread softwareVersion (-1) passes.
     */
    fun doesSupportNearWire(): Boolean {
        return (softwareVersion != 28 && softwareVersion != 31) || getType() == 4.toByte()
    }
    fun doesSupportPinEditing(): Boolean {
        return getType() == 4.toByte()
    }
    fun doesSupportSignalTypeRobot(): Boolean {
        return (getType() == 4.toByte()) || isRt()
    }
    fun doesSupportSoftwareUpgrade(): Boolean {
        return (isRt() || getType() == 4.toByte())
    }
    /**
     * Inverse of the RK test, so RT and every other type, including an undetected one, report
     * support.
     */
    fun doesSupportTurnSetting():Boolean {
        return getType() != 4.toByte()
    }
    /**
     * Maps each RKS model id to its largest main-zone area id, for example RKS1200 to 14. RK, RT
     * and unknown ids give 0.
     */
    fun getRksMainZoneMaxAreaId(): Int {
        return when (rkRobotModelId) {
            RobotModel.RKS800.modelId -> {
                10
            }

            RobotModel.RKS1000.modelId -> {
                12
            }

            RobotModel.RKS1200.modelId -> {
                14
            }

            RobotModel.RKS1500.modelId -> {
                17
            }
            RobotModel.RKS1700.modelId  -> {
                19
            }

            else -> {
                0
            }
        }
    }
    /**
     * measurementUnitSetting is compared to the resource id R.string.acres: equal means imperial
     * and anything else means metric. For RK robots, an rkRobotModelId greater than RK4000's id
     * selects the RKS list, the same test as isRks(). Every other family gets the generic list.
     */
    fun getRobotAreaList(measurementUnitSetting: Int): ArrayList<AreaParams> {
        if (measurementUnitSetting == R.string.acres) {
            return if (getType() == 4.toByte()) {
                 if (rkRobotModelId > RobotModel.RK4000.modelId) RobotConstants.rksAreaListImperial() else RobotConstants.rkAreaListImperial()
            } else {
                RobotConstants.areaListImperial()
            }
        } else {
            return if (getType() == 4.toByte()) {
                if (rkRobotModelId > RobotModel.RK4000.modelId) RobotConstants.rksAreaListMetric() else RobotConstants.rkAreaListMetric()
            } else {
                RobotConstants.areaListMetric()
            }
        }
    }
    /**
     * For RK robots, unknown ids fall back to RK4000. For RT robots, rtRobotModelId is matched
     * against the literals 300, 500 and 700, and anything else falls back to RT300. For example,
     * type 5 with id 500 gives RT500, while type 0 skips both branches and returns RK4000.
     */
    fun getRobotModelEnum(): MowerModel {
        if (getType() == 4.toByte()) {
            return when (rkRobotModelId) {
                RobotModel.RK1000.modelId -> {
                    MowerModel.RK1000
                }
                RobotModel.RK2000.modelId -> {
                    MowerModel.RK2000
                }
                RobotModel.RK3000.modelId -> {
                    MowerModel.RK3000
                }
                RobotModel.RK4000.modelId -> {
                    MowerModel.RK4000
                }
                RobotModel.RKS800.modelId -> {
                    MowerModel.RKS800
                }
                RobotModel.RKS1000.modelId -> {
                    MowerModel.RKS1000
                }
                RobotModel.RKS1200.modelId -> {
                    MowerModel.RKS1200
                }
                RobotModel.RKS1500.modelId -> {
                    MowerModel.RKS1500
                }
                RobotModel.RKS1700.modelId  -> {
                    MowerModel.RKS1700
                }
                else -> {
                    MowerModel.RK4000
                }
            }
        }
        if (getType() == 5.toByte()) {
            return when (rtRobotModelId) {
                300 -> {
                    MowerModel.RT300
                }
                500 -> {
                    MowerModel.RT500
                }
                700 -> {
                    MowerModel.RT700
                }
                else -> {
                    MowerModel.RT300
                }
            }
        }
        return MowerModel.RK4000
    }
    fun gotBleVersion(): Boolean = rbleVersion != -1
    /**
     * Needs all three values to differ from -1. The loop does not stop at the first miss, but the
     * result is the same. For example, mainboardVersion 3, softwareVersion -1 and
     * softwareVersionRelease 2 give false.
     */
    fun gotConfigProductParams(): Boolean {
        var gotParams = true
        var params = arrayOf(mainboardVersion, softwareVersion, softwareVersionRelease)
        for (element in params) {
            if (element == -1) {
                gotParams = false
            }
        }
        return gotParams
    }
    /**
     * Same sentinel test as gotConfigProductParams, but over mainboardVersion and
     * softwareTestVersionIndex only.
     */
    fun gotTelemetryProductParams(): Boolean {
        var gotParams = true
        var params = arrayOf(mainboardVersion, softwareTestVersionIndex)
        for (element in params) {
            if (element == -1) {
                gotParams = false
            }
        }
        return gotParams
    }
    /**
     * Same condition as doesSupportChildLockTypeRobot: RT or RK.
     */
    fun is2019Robot() :Boolean {
        return this.isRt() || this.getType() == 4.toByte()
    }
    fun isRk(): Boolean = getType() == 4.toByte()
    /**
     * Checks only the model id, not the family, so it can be called without the type. An unread id
     * (-1) gives false.
     */
    fun isRks(): Boolean = rkRobotModelId > RobotModel.RK4000.modelId

    fun isRobotSupportSU(): Boolean = this.isRt()
    fun isRt(): Boolean = (getType() == 5.toByte())
    /**
     * "RT" and "RK" are accepted in any case, so "rt" gives true. Other prefixes go to the
     * new-serial check, where "KD" passes and "AB" fails.
     */
    fun isSupportedByApp3(first2CharactersRobotType: String): Boolean {
        return if (first2CharactersRobotType.uppercase(Locale.ROOT) == "RT" || first2CharactersRobotType.uppercase(Locale.ROOT) == "RK") {
            true
        } else {
            isSupportedByApp3NewSerialNumber(first2CharactersRobotType)
        }
    }
    /**
     * Same test as isRk().
     */
    fun rcRsGreaterThen2015(): Boolean = getType() == 4.toByte()

    /** The software update check identifies the robot by its serial number under this name. */
    fun getId() = serialNumber

    // The callers read and set the family as a property.
    var type: Byte
        /**
         * A plain getter would compile to getType() and clash on the JVM with the getType()
         * method. The JvmName keeps the accessors apart. Reading goes through getType(), so the
         * serial-number fallback still applies.
         */
        @JvmName("typeValue") get() = getType()
        /**
         * Writes rawType directly, exactly as setType does.
         */
        @JvmName("typeValue") set(value) {
            rawType = value
        }

    // Robot family: 4 = RK, 5 = RT; falls back to the serial number when no type was set
    fun getType():Byte {
        return if (rawType <= -1 ){
            CardTypeDetector.detectCardTypeId(serialNumber)
        } else {
            rawType
        }
    }

    /**
     * Passing -1 (or any negative byte) clears the stored family, and getType() goes back to
     * detecting it from the serial number.
     */
    fun setType(family: Byte) {
        rawType = family
    }

    /**
     * Prints the stored rawType rather than the result of getType(), so a detected family does not
     * show here. The output includes the serial number, SIM and location history.
     */
    override fun toString(): String {
        return "Product: serialNumber: ${serialNumber}\n" +
                " modelName: ${modelName}\n" +
                " modelDescription: $modelDescription\n" +
                " manufactureDate: $manufactureDate\n" +
                " purchaseDate: $purchaseDate\n" +
                " mainboardSerial: $mainboardSerial\n" +
                " sim: $sim\n" +
                " country: $country\n" +
                " isStolen: $isStolen\n" +
                " isScraped: $isScraped\n" +
                " customName: $customName\n" +
                " owner: $owner\n" +
                " ownershipHistory: $ownershipHistory\n" +
                " rssiHistory: $rssiHistory\n" +
                " connectionHistory: $connectionHistory\n" +
                " locationHistory: $locationHistory\n" +
                " separatedZoneOptionalDuration: $separatedZoneOptionalDuration\n" +
                " softwareVersion: $softwareVersion\n" +
                " softwareVersionRelease: $softwareVersionRelease\n" +
                " mainboardVersion: $mainboardVersion\n" +
                " rxModel: $rxModel\n" +
                " softwareVersionIndex: $softwareVersionIndex\n" +
                " softwareConfiguration: $softwareConfiguration\n" +
                " softwareTestVersionIndex: $softwareTestVersionIndex\n" +
                " rkRobotModelId: $rkRobotModelId\n" +
                " monitorVersion: $monitorVersion\n" +
                " uiVersion: $uiVersion\n" +
                " controllerVersion: $controllerVersion\n" +
                " rtRobotModelId: $rtRobotModelId\n" +
                " rtMaxCycles: $rtMaxCycles\n" +
                " rtMaxLawnAreaId: $rtMaxLawnAreaId\n" +
                " rtLawnAreaId: $rtLawnAreaId\n" +
                " rbleVersion: $rbleVersion\n" +
                " rawType: $rawType\n" +
                " mowerTemp: $mowerTemp\n" +
                " brand: $brand\n" +
                " softwareVersionId: $softwareVersionId\n" +
                " softwareTestVersionId: $softwareTestVersionId\n" +
                " autoUpgradeGsm: $autoUpgradeGsm\n" +
                " upgradeRobot: $upgradeRobot\n" +
                " isConnected: $isConnected\n" +
                " isIotRobot: $isIotRobot"
    }
    /**
     * Copies each argument into its field with no validation or merging, so a null or -1 argument
     * replaces any previous value. The parameters stolen, scraped, connected and iotRobot go into
     * isStolen, isScraped, isConnected and isIotRobot. Passing rawType -1 makes the family
     * serial-derived again.
     */
    fun updateVariables(
        serialNumber: String?,
        brand: Int,
        softwareVersionId: String,
        softwareTestVersionId: String,
        autoUpgradeGsm: Boolean,
        upgradeRobot: Boolean,
        connected: Boolean,
        iotRobot: Boolean,
        modelName: String?,
        modelDescription: String?,
        manufactureDate: String?,
        purchaseDate: String?,
        mainboardSerial: String?,
        sim: RobotModelPlaceholder?,
        country: String?,
        stolen: Boolean?,
        scraped: Boolean?,
        customName: String?,
        owner: Int?,
        ownershipHistory: List<Any>?,
        rssiHistory: List<Any>?,
        connectionHistory: List<Any>?,
        locationHistory: List<LocationHistory>?,
        separatedZoneOptionalDuration: Int,
        softwareVersion: Int,
        softwareVersionRelease: Int,
        mainboardVersion: Int,
        rxModel: Int,
        softwareVersionIndex: Int,
        softwareConfiguration: Int,
        softwareTestVersionIndex: Int,
        rkRobotModelId: Int,
        monitorVersion: Int,
        uiVersion: Int,
        controllerVersion: Int,
        rtRobotModelId: Int,
        rtMaxCycles: Int,
        rtMaxLawnAreaId: Int,
        rtLawnAreaId: Int,
        rbleVersion: Int,
        rawType: Byte,
        mowerTemp: Int
    ) {
        this.connectionHistory = connectionHistory
        this.country = country
        this.customName = customName
        this.isStolen = stolen
        this.isScraped = scraped
        this.locationHistory = locationHistory
        this.mainboardSerial = mainboardSerial
        this.manufactureDate = manufactureDate
        this.brand = brand
        this.modelDescription = modelDescription
        this.modelName = modelName
        this.ownershipHistory = ownershipHistory
        this.owner = owner
        this.purchaseDate = purchaseDate
        this.rkRobotModelId = rkRobotModelId
        this.rssiHistory = rssiHistory
        this.rxModel = rxModel
        this.separatedZoneOptionalDuration = separatedZoneOptionalDuration
        this.serialNumber = serialNumber
        this.sim = sim
        this.softwareConfiguration = softwareConfiguration
        this.softwareTestVersionIndex = softwareTestVersionIndex
        this.softwareVersion = softwareVersion
        this.softwareVersionId = softwareVersionId
        this.softwareVersionIndex = softwareVersionIndex
        this.softwareVersionRelease = softwareVersionRelease
        this.uiVersion = uiVersion
        this.upgradeRobot = upgradeRobot
        this.autoUpgradeGsm = autoUpgradeGsm
        this.isIotRobot = iotRobot
        this.isConnected = connected
        this.mainboardVersion = mainboardVersion
        this.monitorVersion = monitorVersion
        this.mowerTemp = mowerTemp
        this.rawType = rawType
        this.rbleVersion = rbleVersion
        this.rtLawnAreaId = rtLawnAreaId
        this.rtMaxCycles = rtMaxCycles
        this.rtMaxLawnAreaId = rtMaxLawnAreaId
        this.rtRobotModelId = rtRobotModelId
        this.controllerVersion = controllerVersion
        this.softwareTestVersionId = softwareTestVersionId
    }


    /**
     * Returns true for every robot, whatever its type or versions.
     */
    fun hasSupportedFeaturesApi(): Boolean = true
}
