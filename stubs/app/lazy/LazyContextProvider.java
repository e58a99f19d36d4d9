package app.lazy;

/** kotlin.Lazy under another name (a = getValue). */
public interface LazyContextProvider extends kotlin.Lazy<Object> {
    Object a();
}
