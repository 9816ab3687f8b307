package C3;

/**
 * The R8 name of kotlinx.coroutines' StateFlowImpl as its callers use it: h(expected, value) is
 * updateState (a null expected value sets unconditionally). The app's
 * app.flow.MutableStateFlowImpl (a real MutableStateFlow) is that class and implements this.
 */
public interface H_2 {
    boolean h(Object expected, Object value);
}
