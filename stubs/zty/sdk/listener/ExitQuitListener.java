// SDK stand-in.
package zty.sdk.listener;

public interface ExitQuitListener {
    void onExitQuit(Object param);
}
