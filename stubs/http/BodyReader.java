package http;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okio.BufferedSource;

/**
 * Shim for OkHttp's private {@code ResponseBody.BomAwareReader}: reads the source as text in the
 * charset its byte order mark names, else in the given one.
 */
public class BodyReader extends Reader {
    private final BufferedSource source;
    private final Charset charset;
    private Reader delegate;

    public BodyReader(BufferedSource source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        if (delegate == null) {
            delegate = new InputStreamReader(source.inputStream(), okhttp3.internal.Util.readBomAsCharset(source, charset));
        }
        return delegate.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (delegate != null) delegate.close();
        else source.close();
    }
}
