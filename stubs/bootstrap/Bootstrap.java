package bootstrap;

/**
 * Stand-in for the protected runtime's bootstrap, whose class initializer starts the protected
 * native code; that code is hidden and is not decoded. This one only marks itself started when
 * its class is initialized.
 */
public final class Bootstrap {
    public static int state;

    static {
        state = 1;
    }
}
