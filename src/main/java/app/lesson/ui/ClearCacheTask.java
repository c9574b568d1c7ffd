/*
 * Clears the app's data directory and Glide's disk cache. It deletes the contents of
 * DataPaths.empty.dataDir down one level, then clears the disk cache and returns Boolean.TRUE.
 * Because of the Glide check it must be called off the main thread.
 */
package app.lesson.ui;

import com.quavovia.kids.LingoSkillApplication;

import app.audio.DataPaths;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.concurrent.Callable;

public final class ClearCacheTask implements Callable {
    /**
     * Shared instance; the task keeps no state, so one object serves every call.
     */
    public static final ClearCacheTask instance = new ClearCacheTask();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String str = DataPaths.empty.dataDir;
        Intrinsics.checkNotNullParameter(str, "filePath");
        File file = new File(str);
        // deletes the files in the data directory and in its direct subdirectories
        if (file.exists() && !file.isFile() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && (listFiles.length != 0)) {
                int length = listFiles.length;
                for (int i2 = 0; i2 < length; i2++) {
                    File file2 = listFiles[i2];
                    if (file2.isFile()) {
                        file2.delete();
                    } else if (file2.isDirectory()) {
                        File[] listFiles2 = file2.listFiles();
                        if (listFiles2 != null && (listFiles2.length != 0)) {
                            int length2 = listFiles2.length;
                            for (int i3 = 0; i3 < length2; i3++) {
                                // Each entry of a subdirectory is deleted without recursion.
                                // File.delete fails on a non-empty directory, so deeper folders
                                // keep their contents, and the subdirectories themselves stay.
                                listFiles2[i3].delete();
                            }
                        }
                    }
                }
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.instance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        Glide glide = Glide.get(instance2);
        // the disk cache may only be cleared off the main thread
        if (!com.bumptech.glide.util.Util.isOnBackgroundThread()) {
            // This is reached after the file deletion, so a main-thread call has already removed
            // files but throws before touching the disk cache.
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glide.clearDiskCache();
        return Boolean.TRUE;
    }
}
