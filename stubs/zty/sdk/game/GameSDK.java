// Stand-in for the game's sign-in and payment SDK: plain prompts, a log, no payment.
package zty.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Arrays;

import zty.sdk.listener.ExitListener;
import zty.sdk.listener.ExitQuitListener;
import zty.sdk.listener.GameSDKLoginListener;

public class GameSDK {

    private static Activity activity;
    private static GameSDKLoginListener loginListener;

    public static void initSDK(Activity _activity, GameSDKLoginListener listener, boolean isLogin) {
        activity = _activity;
        loginListener = listener;
        if (isLogin) {
            Login();
        }
    }

    public static void Login() {
        Log.d("GameSDK", "login prompt");
        EditText account = new EditText(activity);
        new AlertDialog.Builder(activity).setView(account).setPositiveButton("Login", (dialog, which) -> {
            String name = account.getText().toString();
            if (name.isEmpty()) {
                loginListener.onLoginCancelled();
            } else {
                int userId = name.hashCode() & Integer.MAX_VALUE;
                loginListener.onLoginSucess(name, userId, Integer.toHexString((name + userId).hashCode()));
            }
        }).setNegativeButton("Cancel", (dialog, which) -> loginListener.onLoginCancelled()).show();
    }

    public static GameSDK getOkInstance() {
        return new GameSDK();
    }

    public void makeToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public static void onResume() {
        Log.d("GameSDK", "resumed");
    }

    public static void onPause() {
        Log.d("GameSDK", "paused");
    }

    public static void afdf2Self(String serverId, String serverName, String playerName, int roleLevel) {
        Log.d("GameSDK", "role " + Arrays.asList(serverId, serverName, playerName, roleLevel));
    }

    public static void startPay(Activity _activity, String serverId, int roleLevel, String serverName,
            String playerName, String cpOrderId, int money, int ratio, String goods) {
        Log.d("GameSDK", "order " + Arrays.asList(serverId, roleLevel, serverName, playerName, cpOrderId, money, ratio, goods));
        Toast.makeText(_activity, "Payment not made", Toast.LENGTH_SHORT).show();
    }

    public static void afdfOut(Activity _activity, ExitListener exit, ExitQuitListener quit, Object para) {
        new AlertDialog.Builder(_activity).setPositiveButton("Exit", (dialog, which) -> exit.onExit(para))
                .setNegativeButton("Stay", (dialog, which) -> quit.onExitQuit(para)).show();
    }
}
