package i7;

import java.io.File;

import x6.g_2;
import x6.i_2;

import z6.c_2;

/**
 * Passes the file through unchanged, wrapping it in b_2 whatever the requested size or options.
 */
public class a_2 implements i_2<File, File> {
    @Override
    public c_2<File> a(File item, int width, int height, g_2 options) {
        return new b_2(item);
    }

    @Override
    public boolean b(File item, g_2 options) {
        // Accepts every file, so this decoder never declines a source.
        return true;
    }
}
