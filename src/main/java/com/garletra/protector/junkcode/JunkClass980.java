package com.garletra.protector.junkcode;

/** @noinspection all*/
public class JunkClass980 {

    public void exitProcess() {
        System.exit(0);
    }

    /**
     * Calls System.exit, not Runtime.halt, so shutdown hooks still run.
     */
    public void haltProcess() {
        System.exit(0);
    }

    public void throwNullPointer() {
        throw new NullPointerException();
    }

}
