/*
 * Prints each message, where Unity delivers it to a game object's method.
 */
package com.unity3d.player;

/**
 * Stand-in for the Unity engine's UnityPlayer: UnitySendMessage prints each message as one line,
 * "gameObject method payload" (a newline in the payload is written as \n).
 */
public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println(gameObject + " " + method + " " + String.valueOf(message).replace("\n", "\\n"));
    }
}
