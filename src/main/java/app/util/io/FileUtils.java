/*
 * Static facade whose methods each forward to FileChecks, FileIo or FileOperations, giving callers
 * one entry point for file checks, text and byte IO and path helpers.
 */
package app.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils extends FileOperations {
    public static boolean isValidFile(File file) {
        return FileChecks.isValidFile(file);
    }

    public static byte[] readBytes(File file) throws IOException {
        return FileIo.readBytes(file);
    }

    public static String readText(File file, Charset charset) throws IOException {
        return FileIo.readText(file, charset);
    }

    public static /* synthetic */ String readText$default(File file, Charset charset, int mask, Object superCallMarker) throws IOException {
        // The mask and the last argument are forwarded unchanged.
        return FileIo.readText$default(file, charset, mask, superCallMarker);
    }

    public static void writeText(File file, String text, Charset charset) throws IOException {
        FileIo.writeText(file, text, charset);
    }

    public static /* synthetic */ void writeText$default(File file, String text, Charset charset, int mask, Object superCallMarker) throws IOException {
        FileIo.writeText$default(file, text, charset, mask, superCallMarker);
    }

    public static String getBaseName(File file) {
        // Qualified with FileOperations because this static method hides the inherited one of the
        // same signature; an unqualified call would call itself and recurse until the stack
        // overflows.
        return FileOperations.getBaseName(file);
    }

    public static File getCanonicalDir(File file) {
        return FileOperations.getCanonicalDir(file);
    }

    public static File resolveChild(File file, String child) {
        return FileOperations.resolveChild(file, child);
    }

    public static boolean isChildOf(File file, String parent) {
        return FileOperations.isChildOf(file, parent);
    }
}
