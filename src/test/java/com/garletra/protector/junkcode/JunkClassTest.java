/*
 * Tests the numbered JunkClass classes by reflection. throwNullPointer is called in this JVM,
 * while exitProcess and haltProcess run in a child JVM started with this class's own main, because
 * ending the process here would end the test run. The child prints a marker from a shutdown hook
 * and returns status 1 if the call comes back, so status 0 shows the called method ended the JVM.
 */
package com.garletra.protector.junkcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;

public class JunkClassTest {

    private static final String HOOK_LINE = "hook ran";
    /**
     * ALL is the class number suffixes tested for throwNullPointer and exitProcess; HALTING is the
     * subset tested for haltProcess.
     */
    private static final List<String> ALL = List.of("957", "962", "975", "980", "990", "992", "999");
    private static final List<String> HALTING = List.of("962", "975", "980", "992", "999");

    /** Child JVM: adds a shutdown hook, calls args[1] on JunkClass+args[0], exits 1 if the call returns. */
    public static void main(String[] args) throws Throwable {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println(HOOK_LINE)));
        call(args[0], args[1]);
        // Reached only if the called method returns normally, making the status-zero assertions
        // fail.
        System.exit(1);
    }

    /** Calls the named method on a new JunkClass+number, rethrowing what the method threw. */
    private static void call(String number, String method) throws Throwable {
        Object junk = Class.forName("com.garletra.protector.junkcode.JunkClass" + number)
                .getDeclaredConstructor().newInstance();
        try {
            junk.getClass().getMethod(method).invoke(junk);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so assertThrows sees the NullPointerException itself.
            throw e.getCause();
        }
    }

    private static Process runChild(String number, String method) throws Exception {
        // Same java binary and class path as the tests, so the child can load these classes.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        return new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                JunkClassTest.class.getName(), number, method).redirectErrorStream(true).start();
    }

    @Test
    public void throwNullPointerThrows() {
        for (String number : ALL) {
            assertThrows(number, NullPointerException.class, () -> call(number, "throwNullPointer"));
        }
    }

    @Test
    public void exitProcessEndsWithStatusZero() throws Exception {
        for (String number : ALL) {
            assertEquals(number, 0, runChild(number, "exitProcess").waitFor());
        }
    }

    @Test
    public void haltProcessEndsWithStatusZeroAndRunsHooks() throws Exception {
        for (String number : HALTING) {
            Process child = runChild(number, "haltProcess");
            // Reads all output before waitFor so a full pipe cannot block the child; stderr is
            // merged in.
            String output = new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(number, 0, child.waitFor());
            assertTrue(number + ": " + output, output.contains(HOOK_LINE));
        }
    }
}
