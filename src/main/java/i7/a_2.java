/*
 * Glide decoder that accepts every File and wraps it unchanged in a b_2 resource, ignoring width,
 * height and options.
 */
package i7;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class a_2 implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File item, int width, int height, Options options) {
        return new b_2(item);
    }

    @Override
    public boolean handles(File item, Options options) {
        return true;
    }
}
