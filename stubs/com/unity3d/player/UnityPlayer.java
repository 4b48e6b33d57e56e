// Stand-in for the Unity engine: a view that renders nothing; logs the scene's messages.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {

    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * Unity would call that GameObject's method; nothing reaches a scene here.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
