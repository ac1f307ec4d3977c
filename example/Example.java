package example;

import com.garletra.protector.junkcode.JunkClass962;

/** Shows the library in use: run as {@code java -cp target/classes example/Example.java exit|halt}. */
public class Example {

    public static void main(String[] args) {
        JunkClass962 junk = new JunkClass962();
        try {
            junk.throwNullPointer();
        } catch (NullPointerException e) {
            System.out.println("caught " + e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("shutdown hook ran")));
        if (args.length > 0 && args[0].equals("halt")) {
            junk.haltProcess();
        } else {
            junk.exitProcess();
        }
    }
}
