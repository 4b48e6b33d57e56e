// SDK stand-in.
package zty.sdk.listener;

public interface GameSDKLoginListener {
    void onLoginSucess(String username, int userId, String sign);

    void onLoginCancelled();
}
