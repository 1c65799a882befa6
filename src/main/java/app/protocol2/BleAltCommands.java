/*
 * Overrides only the mode request, changing its last two bytes from the base frame.
 */
package app.protocol2;

public final class BleAltCommands extends BleCommands {

    @Override
    public byte[] getModeRequest() {
        return new byte[]{(byte) 0xAA, (byte) 0x01, (byte) 0x02, (byte) 0x02, (byte) 0x01};
    }
}
