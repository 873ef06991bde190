package i7;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Holds the File given to it by passing it straight to the SimpleResource base.
 */
public class b_2 extends SimpleResource<File> {
    public b_2(File file) {
        super(file);
    }
}
