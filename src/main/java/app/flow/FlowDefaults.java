package app.flow;

/**
 * The static block runs once, when this class is first initialized.
 */
public abstract class FlowDefaults {

    public static final int defaultConcurrency;

    static {
        defaultConcurrency = 0;
        // The looked-up property value is not used.
        E3.a_2.j("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
