/*
 * Builds the raw byte frames sent to the device over BLE. Every getter allocates a fresh array, so
 * a caller may modify the result without affecting later calls. Only getModeRequest can be
 * overridden; the rest are final.
 */
package app.protocol2;

public abstract class BleCommands {

    /**
     * Subclasses may replace this frame; CommandsHolder installs BleAltCommands, whose version
     * differs in the last two bytes.
     */
    public byte[] getModeRequest() {
        return new byte[]{(byte) 0xAA, (byte) 0x01, (byte) 0x02, (byte) 0x01, (byte) 0x00};
    }

    /**
     * Holds the same bytes as getSetupRequestAlt, but the two arrays are built separately, so
     * editing one method leaves the other unchanged.
     */
    public final byte[] getSetupRequest() {
        return new byte[]{(byte) 0xAA, (byte) 0x01, (byte) 0x02, (byte) 0x02, (byte) 0x00};
    }

    public final byte[] getPairRequest() {
        return new byte[]{(byte) 0x44, (byte) 0xBB};
    }

    public final byte[] getResetRequest() {
        return new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0x00};
    }

    public final byte[] getAckRequest() {
        return new byte[]{(byte) 0x21, (byte) 0xDE};
    }

    public final byte[] getFlagRequest() {
        return new byte[]{(byte) 0x7F};
    }

    public final byte[] getPingRequest() {
        return new byte[]{(byte) 0xAA, (byte) 0x06};
    }

    /**
     * The enable and disable frames are identical except for the final byte, 0x01 here and 0x00 in
     * getDisableRequest.
     */
    public final byte[] getEnableRequest() {
        return new byte[]{(byte) 0xAA, (byte) 0x02, (byte) 0x02, (byte) 0x0A, (byte) 0x01};
    }

    public final byte[] getDisableRequest() {
        return new byte[]{(byte) 0xAA, (byte) 0x02, (byte) 0x02, (byte) 0x0A, (byte) 0x00};
    }

    public final byte[] getSetupRequestAlt() {
        return new byte[]{(byte) 0xAA, (byte) 0x01, (byte) 0x02, (byte) 0x02, (byte) 0x00};
    }

    // The serial bridge's hard reset, baud-rate reset, reset-pin toggle and parity reset, which
    // BurningFileService sends: no value in the snapshot pairs them, so they stay unwritten.
    public final byte[] hardResetBytes() {
        throw new kotlin.NotImplementedError("An operation is not implemented: the bridge's hard reset");
    }

    public final byte[] resetBaudRateBytes() {
        throw new kotlin.NotImplementedError("An operation is not implemented: the bridge's baud-rate reset");
    }

    public final byte[] toggleResetPioBytes() {
        throw new kotlin.NotImplementedError("An operation is not implemented: the bridge's reset-pin toggle");
    }

    public final byte[] resetParityBytes() {
        throw new kotlin.NotImplementedError("An operation is not implemented: the bridge's parity reset");
    }

    /**
     * The last byte is written as decimal 100, which is 0x64.
     */
    public final byte[] getSpeedRequest() {
        return new byte[]{(byte) 0xAA, (byte) 0x03, (byte) 0x02, (byte) 0x0B, (byte) 100};
    }
}
