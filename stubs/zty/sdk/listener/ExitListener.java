// SDK stand-in.
package zty.sdk.listener;

public interface ExitListener {
    void onExit(Object para);
}
