package app.cloud.body;

import java.io.IOException;
import java.io.InputStream;

import app.media.local.FileEntry;

/**
 * The upload body (S14): the bytes of a local media file, read from its content URI when sent,
 * with the file's size as length.
 */
public final class RequestBody extends A8.D_2 {
    public final ContentType contentType;
    public final FileEntry file;

    public RequestBody(ContentType contentType, FileEntry file) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public okhttp3.MediaType contentType() {
        return contentType == null ? null : contentType.mediaType;
    }

    @Override
    public long contentLength() {
        return file.size;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        try (InputStream in = file.contentResolver.openInputStream(file.media.contentUri())) {
            if (in == null) throw new IOException("cannot open " + file.media.contentUri());
            sink.writeAll(okio.Okio.source(in));
        }
    }
}
