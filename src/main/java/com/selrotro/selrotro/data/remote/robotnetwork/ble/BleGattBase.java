/*
 * Abstract class with no members, so it can be used only through a subclass.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble;

public abstract class BleGattBase {
}
