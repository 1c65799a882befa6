/*
 * Mutable holder for the numeric parameters of an update task. Channel, code, kind, sub-kind and
 * mode are bytes, and count, length, offset, address and status are ints. Each field has one
 * getter and one setter, with no validation or synchronization.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks;

public final class UpdateTaskParams {
    /**
     * Every field starts at -1 as its unset value, so a getter returns -1 for anything never set,
     * and a caller cannot tell that from an explicit -1.
     */
    private byte channel = -1;
    private byte code = -1;
    private int count = -1;
    private int length = -1;
    private int offset = -1;
    private byte subKind = -1;
    private int address = -1;
    private byte kind = -1;
    private byte mode = -1;
    private int status = -1;

    public final byte getChannel() {
        return channel;
    }

    public final byte getCode() {
        return code;
    }

    public final int getCount() {
        return count;
    }

    public final int getLength() {
        return length;
    }

    public final int getOffset() {
        return offset;
    }

    public final byte getSubKind() {
        return subKind;
    }

    public final int getAddress() {
        return address;
    }

    public final byte getKind() {
        return kind;
    }

    public final byte getMode() {
        return mode;
    }

    public final int getStatus() {
        return status;
    }

    /**
     * The byte setters take a byte, so an int such as 200 must be cast by the caller, where it
     * becomes -56, before it can be stored.
     */
    public final void setMode(byte value) {
        mode = value;
    }

    public final void setSubKind(byte value) {
        subKind = value;
    }

    public final void setAddress(int value) {
        address = value;
    }

    public final void setChannel(byte value) {
        channel = value;
    }

    public final void setOffset(int value) {
        offset = value;
    }

    public final void setLength(int value) {
        length = value;
    }

    public final void setCode(byte value) {
        code = value;
    }

    public final void setKind(byte value) {
        kind = value;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final void setStatus(int value) {
        status = value;
    }
}
