package app.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Static facade that only forwards each call to FileChecks, FileIo or FileOperations; it holds no
 * logic of its own.
 */
public final class FileUtils extends FileOperations {
    public static boolean isValidFile(File $this$isValidFile) {
        return FileChecks.isValidFile($this$isValidFile);
    }

    public static byte[] readBytes(File $this$readBytes) throws IOException {
        return FileIo.readBytes($this$readBytes);
    }

    public static String readText(File $this$readText, Charset charset) throws IOException {
        return FileIo.readText($this$readText, charset);
    }

    /**
     * Forwards the synthetic defaults overload as is; the int and Object arguments are passed
     * straight through, not interpreted here.
     */
    public static /* synthetic */ String readText$default(File file, Charset charset, int i, Object obj) throws IOException {
        return FileIo.readText$default(file, charset, i, obj);
    }

    public static void writeText(File $this$writeText, String text, Charset charset) throws IOException {
        FileIo.writeText($this$writeText, text, charset);
    }

    public static /* synthetic */ void writeText$default(File file, String str, Charset charset, int i, Object obj) throws IOException {
        FileIo.writeText$default(file, str, charset, i, obj);
    }

    public static String getBaseName(File $this$baseName) {
        return FileOperations.getBaseName($this$baseName);
    }

    public static File getCanonicalDir(File $this$canonicalDir) {
        return FileOperations.getCanonicalDir($this$canonicalDir);
    }

    /**
     * Path resolution and the child check are delegated; their rules live in FileOperations.
     */
    public static File resolveChild(File $this$resolveChild, String child) {
        return FileOperations.resolveChild($this$resolveChild, child);
    }

    public static boolean isChildOf(File $this$isChildOf, String parent) {
        return FileOperations.isChildOf($this$isChildOf, parent);
    }
}
