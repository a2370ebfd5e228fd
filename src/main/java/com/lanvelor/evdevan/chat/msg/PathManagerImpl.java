/*
 * Resolves a named folder: ChatDirs' own folder if it has one, else a sibling of the data folder,
 * created on first request.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.core.ChatDirs;
import com.lanvelor.evdevan.chat.sdk.path.PathManager;

import java.io.File;

/** The logged-in user's folders (ChatDirs); a name ChatDirs doesn't keep is made beside them. */
public class PathManagerImpl implements PathManager {

    @Override
    public File getDir(String host) {
        File dir = ChatDirs.getDir(host);
        File data = ChatDirs.getDir(ChatDirs.dataDirName);
        // With no data folder either, null is returned and nothing is created.
        if (dir == null && data != null) {
            dir = new File(data.getParentFile(), host);
            dir.mkdirs();
        }
        return dir;
    }
}
