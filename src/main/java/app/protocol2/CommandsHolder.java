/*
 * Supplies a single BleCommands instance per holder, always a BleAltCommands built in the
 * constructor.
 */
package app.protocol2;

public final class CommandsHolder {

    private BleCommands commands;

    public CommandsHolder() {
        commands = new BleAltCommands();
    }

    public final BleCommands getCommands() {
        return commands;
    }
}
