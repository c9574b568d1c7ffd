/*
 * Extracts the ZIP archive a download left on disk into the folder that holds it. Returns true
 * when every entry was handled and the streams closed. Returns false if extraction throws an
 * Exception or closing fails, and in both cases deletes the archive. On success, the archive is
 * replaced by an empty file of the same name.
 */
package app.audio;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.jvm.internal.Intrinsics;

public final class UnzipTask implements Callable<Boolean> {
    public final CacheKey entry;
    public final BaseDownloadTask task;

    public UnzipTask(BaseDownloadTask downloadItem, CacheKey downloadEntry) {
        this.task = downloadItem;
        this.entry = downloadEntry;
    }

    @Override
    public final Boolean call() {
        BaseDownloadTask downloadItem = this.task;
        CacheKey dlEntry = this.entry;
        Intrinsics.checkNotNullParameter(downloadItem, "$task");
        Intrinsics.checkNotNullParameter(dlEntry, "$dlEntry");
        BaseDownloadTask downloadRequest = downloadItem;
        // The archive path is rebuilt from the parent folder of getPath() plus getFilename(), and
        // that same folder is the extraction target.
        String absolutePath = new File(downloadRequest.getPath()).getParent();
        String fileName = downloadRequest.getFilename();
        FileInputStream fileInputStream = null;
        FileOutputStream fos = null;
        ZipInputStream zipStream = null;
        boolean unzipped;
        try {
            try {
                fileInputStream = new FileInputStream(absolutePath + "/" + fileName);
                zipStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
                byte[] buffer = new byte[1024];
                // Every written file must start with this canonical folder path plus separator.
                // The trailing separator keeps a sibling folder such as /data/xy from matching
                // /data/x.
                String targetDir = new File(absolutePath + "/").getCanonicalPath() + File.separator;
                while (true) {
                    ZipEntry zipEntry = zipStream.getNextEntry();
                    if (zipEntry == null) {
                        break;
                    }
                    String name = zipEntry.getName();
                    // Directory entries are skipped; folders are created as needed from each
                    // file's parent.
                    if (zipEntry.isDirectory()) {
                        continue;
                    }
                    // The top-level folder of each entry is dropped
                    int beginIndex = name.indexOf("/");
                    // For an entry "pack/img/a.png", indexOf returns 4 and dstName is "img/a.png".
                    // A name with no slash gives -1, so substring(0) keeps the whole name.
                    String dstName = name.substring(beginIndex + 1);
                    File newFile = new File(absolutePath + "/" + dstName);
                    // Entries that would land outside the target folder are skipped
                    if (!newFile.getCanonicalPath().startsWith(targetDir)) {
                        continue;
                    }
                    File parentDir = newFile.getParentFile();
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    // Each entry gets a new output stream that the finally block closes right
                    // after the copy; fos still refers to the last stream for the closing code
                    // below.
                    fos = new FileOutputStream(newFile);
                    try {
                        int count;
                        // read returns bytes of the current entry only and -1 at its end, so this
                        // loop copies exactly one entry in chunks of up to 1024 bytes.
                        while ((count = zipStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, count);
                        }
                    } finally {
                        fos.close();
                    }
                }
                // The extracted archive is replaced by an empty file
                new File(absolutePath + "/" + fileName).delete();
                new File(absolutePath + "/" + fileName).createNewFile();
                unzipped = true;
            } catch (Exception e) {
                e.printStackTrace();
                // Files already written stay in place; only the archive is deleted, and the result
                // is false.
                new File(absolutePath + "/" + fileName).delete();
                unzipped = false;
            }
        } catch (Throwable t) {
            // Only throwables that are not Exceptions reach this branch. The streams are closed
            // and the throwable is rethrown.
            try {
                if (zipStream != null) {
                    zipStream.closeEntry();
                    zipStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                new File(absolutePath + "/" + fileName).delete();
            }
            throw t;
        }
        // The streams are closed after either outcome. A failure while closing deletes the archive
        // and returns false even if extraction succeeded.
        try {
            if (zipStream != null) {
                zipStream.closeEntry();
                zipStream.close();
            }
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            if (fos != null) {
                fos.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            new File(absolutePath + "/" + fileName).delete();
            return false;
        }
        return unzipped;
    }
}
