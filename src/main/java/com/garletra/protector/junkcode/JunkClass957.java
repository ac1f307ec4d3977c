package com.garletra.protector.junkcode;

/** @noinspection all*/
public class JunkClass957 {

    public void throwNullPointer() {
        throw new NullPointerException();
    }

    /**
     * Exit status 0 reports normal termination to the launching process.
     */
    public void exitProcess() {
        System.exit(0);
    }

}
