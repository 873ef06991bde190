package i7;

import f7.i_2;

import java.io.File;

/**
 * Holds the File given to it by passing it straight to the i_2 base.
 */
public class b_2 extends i_2<File> {
    public b_2(File file) {
        super(file);
    }
}
