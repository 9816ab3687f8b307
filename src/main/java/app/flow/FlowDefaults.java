package app.flow;

/**
 * The static block runs once, when this class is first initialized.
 */
public abstract class FlowDefaults {

    public static final int defaultConcurrency;

    static {
        // The looked-up property value is used.
        defaultConcurrency = E3.a_2.j("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
