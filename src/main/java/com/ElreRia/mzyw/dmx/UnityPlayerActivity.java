/*
 * Creates a new UnityPlayer for this activity on each onCreate and sets it as the whole content
 * view.
 */
package com.ElreRia.mzyw.dmx;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(new UnityPlayer(this));
    }
}
