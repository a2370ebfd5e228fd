/*
 * Holds one emoji string. DATA is the fixed set that FNChatInputMenu turns into the views of its
 * emoji panel, in array order.
 */
package com.lanvelor.evdevan.chat.ui.widget.chat.emoji;

/**
 * One emoji of the send bar's emoji panel; it goes into the text as its characters.
 */
public class Emojicon {
    /**
     * Reordering or extending this array changes the panel directly, since the send bar loops over
     * it as it stands.
     */
    public static final Emojicon[] DATA = {
            new Emojicon("\uD83D\uDE00"), new Emojicon("\uD83D\uDE02"), new Emojicon("\uD83D\uDE0D"),
            new Emojicon("\uD83D\uDE2D"), new Emojicon("\uD83D\uDE21"), new Emojicon("\uD83D\uDC4D"),
            new Emojicon("\uD83D\uDE4F"), new Emojicon("\uD83C\uDF89")};

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
