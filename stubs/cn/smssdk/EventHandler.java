/*
 * Stand-in for Mob SMSSDK (cn.smssdk.EventHandler): the callback registered with SMSSDK.
 */
package cn.smssdk;

public class EventHandler {

    /**
     * After a request: event is SMSSDK.EVENT_*, result RESULT_COMPLETE (data: the outcome) or RESULT_ERROR
     * (data: a Throwable). Called on the main thread.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
