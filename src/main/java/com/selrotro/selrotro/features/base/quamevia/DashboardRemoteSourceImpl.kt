/*
 * Wraps one-shot requests to a robot and two server calls behind static functions. Most robot
 * functions log the request on the calling thread, then use Anko's doAsync to move to a background
 * thread. There they reach the request object through
 * dataManager.remoteDataManager.getRobotRequests().getQuameVia() and call the matching method on
 * it. None of them returns a value, so any reply must arrive through whatever getQuameVia()
 * reports to. getConfig and getLastOperation stay on the caller's thread, updateGeofence hands its
 * threading to RxJava schedulers, and since the functions share no state, callers may invoke them
 * in any order.
 */
package com.selrotro.selrotro.features.base.quamevia

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.request.GeofenceUpdateServerRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import config.RobotConfigRequests
import app.data.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.common.DebugLogger
import org.jetbrains.anko.doAsync

/**
 * Being an object, it holds no fields; each call depends only on the DataManager, client or
 * service passed in.
 */
object DashboardRemoteSourceImpl {
    /**
     * Same pattern as the other DataManager functions: the log line is written before doAsync, so
     * it appears even when the later getQuameVia() call yields null and nothing is sent.
     */
    fun setRobotClock(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: setRobotClock: groupId(setClock): SET CLOCK")
        // doAsync returns at once, so setRobotClock returns before the request is issued; each
        // call is submitted separately to a background executor, so nothing here orders one call's
        // request after another's.
        doAsync {
            // The nested apply blocks only open scopes so getRobotRequests() and getQuameVia()
            // resolve against remoteDataManager and the request object; the values apply returns
            // are discarded.
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    // If getQuameVia() returns null, nothing is sent and nothing is logged
                    // or reported.
                    getQuameVia()?.setRobotClock()
                }
            }
        }
    }

    fun getAntiTheftStatus(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getAntiTheftStatus: groupId(getAntiTheftStatusMain): GET ANTITHEFT STATUS")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getAntiTheftStatus()
                }
            }
        }
    }

    fun getBleVersion(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getBleVersion: groupId(getRobotConfigMiscellaneous): GET BLE VERSION")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getBleVersion()
                }
            }
        }
    }

    fun getConfig(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getConfig: groupId(config): GET CONFIG")
        // Unlike its neighbours, getConfig is not wrapped in doAsync; requestConfig runs on the
        // calling thread, so any blocking inside it blocks the caller.
        RobotConfigRequests.Sender.requestConfig(dataManager)
    }

    fun getGeofenceConfiguration(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getGeofenceConfiguration: groupId(getGeofenceRadiusAndMaxVelocity): GET GEOFENCE CONFIGURATION")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getGeofenceConfiguration()
                }
            }
        }
    }

    fun getGeofenceBasePosition(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getGeofenceBasePosition: groupId(getGeofenceStateAndBasePosition): GET GEOFENCE BASE POSITION")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getGeofenceBasePosition()
                }
            }
        }
    }

    fun getGsmStatistics(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getGsmStatistics: groupId(getGsmStatistics): GET GSM STATISTICS")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getGsmStatistics()
                }
            }
        }
    }

    /**
     * Returns exactly what getProductOperations returns for the given token and serial, without
     * adding threading or error handling; the caller owns whatever is done with the result.
     */
    fun getLastOperation(selrotroAwsUserApiClient : AwsUserApiClient,token : String,serial : String) =
            with(selrotroAwsUserApiClient) {
                DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                        "ConnectionInteractorHelper: getLastOperation: RETROFIT: @GET(PRODUCT_OPERATIONS)")
                // The log line is written before getProductOperations is called, so it precedes
                // the request being built.
                getProductOperations(token, serial)
            }

    fun getLearnDistanceState(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getLearnDistanceState: groupId(getLearnDistanceState(): getLearnDistanceState")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getLearnDistanceState()
                }
            }
        }
    }

    fun getRcRsBaseInfoEeprom(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getRcRsBaseInfoEeprom: groupId(getBaseInfo): GET Turbo + antiTheftPin")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getRcRsBaseInfoEeprom()
                }
            }
        }
    }

    fun getRcRsZonesEeprom(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getRcRsZonesEeprom: groupId(rcZones): GET ZONES")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getRcRsZonesEeprom()
                }
            }
        }
    }

    fun getRtRobotInfo(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getRtRobotInfo: groupId(getRtRobotInfoConnection): GET ROBOT INFO")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    // The argument 3003 is passed unchanged on every call; unlike
                    // getWeeklyToggleState, this function never varies it by robot type.
                    getQuameVia()?.getRtRobotInfo(3003)
                }
            }
        }
    }

    fun getRxBaseInfoEeprom(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getRxBaseInfoEeprom: groupId(getBaseInfo): GET ENTRY POINTS")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getRxBaseInfoEeprom()
                }
            }
        }
    }

    fun getSerialNumberEeprom(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getSerialNumberEeprom: groupId(getSerialNumber): GET SERIAL NUMBER")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getSerialNumberEeprom()
                }
            }
        }
    }

    fun getSupportedFeatures(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getSupportedFeatures: groupId(getSupportedFeatures): GET SUPPORTED FEATURES")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getSupportedFeatures()
                }
            }
        }
    }

    /**
     * Reads the robot type synchronously from localDataManager before going async, so the request
     * id is fixed at call time even if the stored robot changes before the background block runs.
     */
    fun getWeeklyToggleState(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getWeeklyToggleState: groupId(RK(getRkWeeklyToggleStateConnection),RT(getRtWeeklyToggleStateConnection)): GET WEEKLY TOGGLE")
        // Robots of type 5 use a different request id for the weekly toggle state
        val reqID = (if (dataManager.localDataManager.getRobot().robotConfig.type == 5.toByte()) {
             // Example: robotConfig.type of 5 (as a Byte) gives 3009; a type of 0, 1 or any other
             // value gives 2004. The comparison is by Byte value, so only the exact value 5
             // selects the first branch.
             3009
        } else {
             2004
        })
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    // The first argument is this object's simple class name,
                    // "DashboardRemoteSourceImpl"; orEmpty() guarantees a non-null String is
                    // passed even if simpleName were null.
                    getQuameVia()?.getWeeklyToggleState(DashboardRemoteSourceImpl::class.simpleName.orEmpty(),reqID)
                }
            }
        }
    }

    /**
     * Like the other request functions, getWifiStatus gives the caller no completion signal or
     * error; a missing reply is not detectable from this call.
     */
    fun getWifiStatus(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getWifiStatus: groupId(getWifiStatus): GET WIFI STATUS")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getWifiStatus()
                }
            }
        }
    }

    fun getZoneInformation(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getZoneInformation: groupId(getZoneInformation(): get ZONE INFORMATION")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getZoneInformation()
                }
            }
        }
    }

    fun getZoneList(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: getZoneList: groupId(RK(getZoneList),RT(getWeekly)): GET WEEKLY PROGRAM + ZONE LIST")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.getZoneList()
                }
            }
        }
    }

    fun readWifiEeprom(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST,
                "ConnectionInteractorHelper: readWifiEeprom: groupId(readRKSCommunicationChannel): READ WIFI EEPROM FOR COMMUNICATION CHANNEL")
        doAsync {
            dataManager.remoteDataManager.apply {
                getRobotRequests().apply {
                    getQuameVia()?.readWifiEeprom()
                }
            }
        }
    }

    /**
     * The server update runs on RxJava's io scheduler and its callbacks run on the Android main
     * thread; the function returns immediately and gives the caller no result, so success or
     * failure is not visible to it.
     */
    fun updateGeofence(selrotroApi : SelrotroService, token: String, updateModel: GeofenceUpdateServerRequest) {
            selrotroApi.updateGeofence(token,updateModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ res ->
                    }, {
                    },{})
    }
}
