/*
 * Bridges the Unity game and GameSDK. Each public method takes an Activity and posts its SDK call
 * to that activity's UI thread. A successful login sends the user name, id and sign to the Unity
 * object "__Base" through UnitySendMessage. The back key is routed to the SDK's exit prompt, whose
 * two listeners either end the process or show a toast.
 */
package com.ElreRia.mzyw.dmx;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import zty.sdk.game.GameSDK;
import zty.sdk.listener.ExitListener;
import zty.sdk.listener.ExitQuitListener;
import zty.sdk.listener.GameSDKLoginListener;

public class GameMainActivity extends UnityPlayerActivity {

    /**
     * Lets the anonymous runnables and listeners reach this activity; initSdk and pay pass this
     * field to the SDK, not their Activity parameter.
     */
    private Activity activity = this;


    @Override
    protected void onCreate(Bundle savedInstance) {
        // Must come before super.onCreate, because Android rejects requestWindowFeature once
        // content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstance);
    }

    public void GameOnResume(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameSDK.onResume();
            }
        });
    }

    public void GameOnPause(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameSDK.onPause();
            }
        });
    }

    //重写Activity中的onBackPressed方法，处理返回监听
    @Override
    public void onBackPressed() {
        // 游戏退出回调
        ExitListener exitListener = new ExitListener() {
            @Override
            public void onExit(Object para) {
                // Ends the VM with status 0 once the player confirms exit; killProcess then
                // targets this same process ID.
                System.exit(0);
                Process.killProcess(Process.myPid());
            }
        };

        // 游戏退出，但是点击后不想退出游戏
        ExitQuitListener exitQuitListener = new ExitQuitListener() {
            @Override
            public void onExitQuit(Object param) {
                // Runs when the player dismisses the exit prompt, so the game keeps running.
                Toast.makeText(activity,"游戏恢复",Toast.LENGTH_SHORT).show();
            }
        };
        // The activity is not finished here; the SDK picks which listener to call, and the last
        // argument is passed as null.
        GameSDK.afdfOut(activity, exitListener, exitQuitListener, null);
    }

    public void initSdk(Activity activity, boolean isLogin) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isLogin goes through unchanged as the SDK's last argument.
                GameSDK.initSDK(GameMainActivity.this.activity, new GameSDKLoginListener() {

                    // 下面是登录相关代码
                    @Override
                    public void onLoginSucess(String username, int userId, String sign) {
                        GameSDK.getOkInstance().makeToast("通知cp的账号" + username);
                        Toast.makeText(GameMainActivity.this.activity, "登录成功", Toast.LENGTH_SHORT).show();
                        // UnitySendMessage takes only strings, so the int id becomes its decimal
                        // text, e.g. 1024 becomes "1024".
                        String id = String.valueOf(userId);
                        Log.d("GameMainActivity", id);

                        // Three separate messages go out in the order name, id, sign, each as a
                        // string argument to its own method.
                        UnityPlayer.UnitySendMessage( "__Base", "GetUserName", username);

                        UnityPlayer.UnitySendMessage( "__Base", "GetUserId", id);

                        UnityPlayer.UnitySendMessage( "__Base", "GetSign", sign );
                    }

                    @Override
                    public void onLoginCancelled() {
                        // A cancelled login only shows a toast; nothing is sent to Unity.
                        Toast.makeText(GameMainActivity.this.activity, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                }, isLogin);
            }
        });
    }

    public void login(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameSDK.Login();
            }
        });
    }

    public void levelUp(Activity activity, final String _serverId, final String _serverName, final String _playerName, final int _roleLevel) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Forwards the four values in the order received.
                GameSDK.afdf2Self(_serverId, _serverName, _playerName, _roleLevel);
            }
        });
    }

    public void pay(Activity activity, final String _serverId, final int _roleLevel, final String _serverName, final String _playerName, final String _cpOrderId, final int _money, final int _ratio, final String _goods) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The arguments keep pay's own order, with role level second; money and ratio pass
                // through as ints unchanged.
                GameSDK.startPay(GameMainActivity.this.activity, _serverId, _roleLevel, _serverName, _playerName, _cpOrderId, _money, _ratio, _goods);
            }
        });
    }

}
