/*
 * Calls two hidden Android Bluetooth methods through reflection, logging each attempt and turning
 * any exception into a logged error rather than letting it propagate.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import app.common.DebugLogger;

import java.lang.reflect.Method;

public class BleUtil {

    // Calls the hidden BluetoothGatt.refresh() through reflection.
    public static boolean refreshDeviceCache(BluetoothGatt gatt) {
        try {
            // A null gatt skips to the final return, so the result is false.
            if (gatt != null) {
                DebugLogger.Logging.logDebug("BleUtil", "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun refreshDeviceCache] ~~~~~~~~~~~~~~~~~~~~~~~~~~");

                Method refreshMethod = gatt.getClass().getMethod("refresh", new Class[0]);
                if (refreshMethod != null) {
                    // The reflective result is cast to Boolean and unboxed, so the caller gets
                    // whatever refresh returned.
                    return (Boolean) refreshMethod.invoke(gatt, new Object[0]);
                }

                return false;
            }
        } catch (Exception e) {
            DebugLogger.Logging.logError("BleUtil", "An exception occured while refreshing device " + e);
            return false;
        }
        return false;
    }

    // Calls the hidden BluetoothDevice.removeBond() through reflection.
    public static void unpairDevice(BluetoothDevice device) {
        try {
            // A null device throws here and the catch below handles it, so the call only logs.
            DebugLogger.Logging.logDebug("BleUtil", "~~~~~~~~~~~~~~~~~~~~~~~~~~ [fun removeBond][" + device.getAddress() + "] ~~~~~~~~~~~~~~~~~~~~~~~~~~");
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            // The inner try keeps a failure while logging from escaping; such a failure is only
            // printed.
            try {
                String message = e.getMessage();
                // getMessage can return null, so fixed text replaces it before logging.
                if (message == null) {
                    message = "empty message";
                }
                DebugLogger.Logging.logError("fail", message);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

}
