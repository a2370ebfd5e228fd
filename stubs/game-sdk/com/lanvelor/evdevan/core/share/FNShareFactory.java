package com.lanvelor.evdevan.core.share;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. */
public class FNShareFactory {

    public static FNShareItem createLink(String title, String desc, String link, String thumbPath) {
        FNShareItem item = new FNShareItem();
        item.title = title;
        item.desc = desc;
        item.link = link;
        item.thumbPath = thumbPath;
        return item;
    }

    public static FNShareItem createImage(String imagePath) {
        FNShareItem item = new FNShareItem();
        item.imagePath = imagePath;
        return item;
    }
}
