/*
 * Wraps common file tasks so that failures are logged through DebugLog and reported as false, an
 * empty string or null instead of being thrown. Each method opens and closes its own stream, and
 * the close happens in finally, even on failure.
 */
package app.util;

import app.debug.DebugLog;
import app.io.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Returns false both when the file is missing and when deletion throws.
     */
    public static boolean deleteFile(File file) {
        boolean result = false;
        try {
            if (file.exists()) {
                DebugLog.log(FileUtil.class, 0, "deleting CachedConfigDataFromDisk");
                result = file.delete();
            }

        } catch (Exception e) {
            DebugLog.logThrowable(FileUtil.class, 3, e);
        }
        return result;
    }

    public static boolean writeStringToFile(File file, String stringToWrite) {
        FileOutputStream fos = null;
        try {
            // Opening without append replaces any existing content. The string is written as
            // UTF-8.
            fos = new FileOutputStream(file);
            fos.write(stringToWrite.getBytes("UTF-8"));
            return true;

        } catch (Exception ex) {
            DebugLog.logThrowable(FileUtil.class, 3, ex);
            return false;
        } finally {
            IoUtils.close(FileUtil.class, fos);
        }
    }

    public static boolean anyFileExists(String[] cachePathsArray, String fileName) {

        if ((cachePathsArray != null) && (fileName != null)) {
            // An empty name makes each path itself be checked. A null array or a null name returns
            // false without any check.
            boolean useFilename = ((fileName != null) && (fileName.isEmpty() == false));
            File checkFile;
            for (String path : cachePathsArray) {
                if (useFilename) {
                    checkFile = new File(path, fileName);
                } else {
                    checkFile = new File(path);
                }

                boolean result = checkFile.exists();
                if (result == true) {
                    return result;
                }
            }
        }

        return false;
    }

    public static String readFileToString(File file) {
        String fileContents = "";
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            // The buffer is sized from the file length, so the whole file is read in one go. On
            // any failure the empty string is returned.
            byte[] bytes = new byte[(int)randomAccessFile.length()];
            randomAccessFile.readFully(bytes);
            fileContents = new String(bytes, "UTF-8");

        } catch (Exception ex) {
            DebugLog.logThrowable(FileUtil.class, 3, ex);
            return fileContents;

        } finally {
            IoUtils.close(FileUtil.class, randomAccessFile);
        }

        return fileContents;
    }

    public static String readLinesToString(File file) {
        String text = null;
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, so the lines "a" and "b" give "ab".
                builder.append(line);
            }
        } catch (IOException e) {
            // error marker appended to whatever was read so far
            builder.append(-403);
            DebugLog.logThrowable(FileUtil.class, 3, e);
        } finally {
            IoUtils.close(FileUtil.class, reader);
        }

        if (builder.toString().isEmpty() == false) {
            // Null is returned when nothing was read. An IOException leaves "-403" at the end of
            // any partial text.
            text = builder.toString();
        }

        return text;
    }
}
