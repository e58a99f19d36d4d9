package http;

import java.io.Reader;

/**
 * Shim for {@code okhttp3.ResponseBody} as the merged Gson converter reads it: {@code reader} is
 * the body's cached char reader (private in OkHttp, inlined by R8).
 */
public abstract class ResponseBody extends okhttp3.ResponseBody {
    private Reader cachedReader;

    public Reader getReader() { return cachedReader; }

    public void setReader(Reader reader) { cachedReader = reader; }
}
