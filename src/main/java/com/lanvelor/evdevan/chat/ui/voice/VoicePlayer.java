/*
 * Keeps one shared MediaPlayer for voice messages. play stops whatever is playing, then, unless
 * the path was the one playing, prepares and starts the new one synchronously. stop and the
 * completion callback both release the player and clear playingPath. play_voice_end is sent only
 * when a player was actually released.
 */
package com.lanvelor.evdevan.chat.ui.voice;

import android.media.MediaPlayer;

import com.lanvelor.evdevan.chat.ui.ChatUiHelper;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * Plays one voice message at a time and tells the chat listener play_voice_start and
 * play_voice_end. Playing the one that is playing stops it.
 */
public class VoicePlayer implements MediaPlayer.OnCompletionListener {
    private static VoicePlayer instance;

    private MediaPlayer player;
    private String playingPath;

    public static synchronized VoicePlayer getInstance() {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    /** path: a local file or a URL. */
    public void play(String path) {
        // Read before stop() clears playingPath, so clicking the same path twice toggles: the
        // second call only stops. A null path never counts as the same.
        boolean same = path != null && path.equals(playingPath);
        stop();
        if (same) {
            return;
        }
        player = new MediaPlayer();
        playingPath = path;
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(this);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // On any failure the half-built player is released and no start event is sent.
            // Listeners then see neither start nor end for this path.
            FNLog.e("play voice failed: " + path + " " + e);
            player.release();
            player = null;
            playingPath = null;
            return;
        }
        ChatUiHelper.sendEvent("play_voice_start", null);
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
            playingPath = null;
            ChatUiHelper.sendEvent("play_voice_end", null);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stop();
    }
}
