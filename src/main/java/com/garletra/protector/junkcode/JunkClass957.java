package com.garletra.protector.junkcode;

/** @noinspection all*/
public class JunkClass957 {

    /**
     * Exit status 0 reports normal termination to the launching process.
     */
    public void throwNullPointer() {
        throw new NullPointerException();
    }

    public void exitProcess() {
        System.exit(0);
    }

}
