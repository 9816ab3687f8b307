// Stand-in for the Whaley TV firmware's CEC event listener interface (tv.whaley.api); the app
// finds it as the parameter type of WtvApiCecManager.registerCallBackListener. Its one method
// is the event the app's listener (aerial.mitv.CecListenerHandler) answers.
package tv.whaley.api.listener;

public interface CecEventListener {
    boolean onCecCtrlEvent(Object event);
}
