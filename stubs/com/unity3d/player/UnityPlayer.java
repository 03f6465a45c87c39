// Stand-in for Unity's player, which only a Unity build supplies: it logs what the game's
// scripts would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs here; Unity would invoke that object's method.
        Log.i("Unity", gameObject + " " + method + " " + message);
    }
}
