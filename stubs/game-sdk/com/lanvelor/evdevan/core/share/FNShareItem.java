package com.lanvelor.evdevan.core.share;

/* Stand-in for the game maker's sign-in and share SDK (not here); see SsjjEVDEVAN. A link
   (title, desc, link, thumbPath) or an image (imagePath) to share. */
public class FNShareItem {
    String title;
    String desc;
    String link;
    String thumbPath;
    String imagePath;
}
