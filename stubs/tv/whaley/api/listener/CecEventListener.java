// Stand-in for the Whaley TV firmware's CEC event listener interface (tv.whaley.api); the app
// finds it as the parameter type of WtvApiCecManager.registerCallBackListener.
package tv.whaley.api.listener;

public interface CecEventListener {
    boolean onCecEvent(Object event);
}
