// Shim: com.bumptech.glide.util.ByteBufferUtil.toFile under the name the files use.
package app.image.io;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class GifIo {
    private GifIo() {
    }

    public static void write(ByteBuffer buffer, File file) throws IOException {
        ByteBufferUtil.toFile(buffer, file);
    }
}
