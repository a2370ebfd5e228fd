package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's UnityPlayerActivity (the engine is not here): a plain
 * Activity that MainActivity extends. The engine's script calls come from UnityHost.
 */
public class UnityPlayerActivity extends Activity {
}
