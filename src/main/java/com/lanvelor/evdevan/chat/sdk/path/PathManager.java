/*
 * Declares folder-name constants and getDir, which returns a directory File for a given string
 * argument.
 */
package com.lanvelor.evdevan.chat.sdk.path;

import java.io.File;

public interface PathManager {

	String PATH_FILE = "file";

	String PATH_IMAGE = "image";

	String PATH_VIDEO = "video";

	String PATH_VOICE = "voice";

	String PATH_SYS = "sys";

	String PATH_TEMP = "temp";

	File getDir(String host);
}
