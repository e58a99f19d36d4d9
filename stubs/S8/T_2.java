package S8;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Shim for {@code retrofit2.Retrofit}: built as the files build it, from (client, baseUrl,
 * converter factories, call adapter factories); {@code b(service)} = create(service).
 *
 * How the app's interfaces reach Retrofit: they are annotated with the {@code U8.*} shims, and
 * Retrofit parses only its own {@code retrofit2.http} annotation types (its RequestFactory and
 * ServiceMethod are package-private, so no parser can be plugged in). {@code b(service)}
 * therefore returns a {@link Proxy} that, for each call, reads the U8 annotations (HTTP method
 * and relative path, {@code @Path}, {@code @Query}, {@code @Header}, {@code @Headers},
 * {@code @Body}, {@code @Streaming}) and hands the request to the real Retrofit through
 * {@link Http}, one real-annotated method per HTTP method ({@code @Url}, {@code @HeaderMap},
 * {@code @Body RequestBody}). Retrofit and OkHttp then send it; request bodies go through
 * {@code retrofit.requestBodyConverter} and response bodies through
 * {@code retrofit.responseBodyConverter}, i.e. through the converter factories given here.
 */
public class T_2 {
    public final Retrofit retrofit;
    private final Http http;
    private final HttpUrl baseUrl;

    public T_2(A8.A_2 client, A8.u_2 baseUrl, List converterFactories, List callAdapterFactories) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client.client).baseUrl(baseUrl.url);
        for (Object f : converterFactories) builder.addConverterFactory((retrofit2.Converter.Factory) f);
        for (Object f : callAdapterFactories) builder.addCallAdapterFactory((retrofit2.CallAdapter.Factory) f);
        this.retrofit = builder.build();
        this.http = retrofit.create(Http.class);
        this.baseUrl = baseUrl.url;
    }

    /** Retrofit.create(service). */
    @SuppressWarnings("unchecked")
    public <S> S b(Class<S> service) {
        InvocationHandler handler = (proxy, method, args) -> {
            // Object methods run on this T_2, not on the proxy, so a service's equals, hashCode
            // and toString are those of the shared T_2.
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
            return call(method, args == null ? new Object[0] : args);
        };
        return (S) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, handler);
    }

    /** The real-annotated requests the U8-annotated methods are sent as. */
    interface Http {
        @GET Call<ResponseBody> get(@Url HttpUrl url, @HeaderMap Map<String, String> headers);
        @GET @Streaming Call<ResponseBody> getStreaming(@Url HttpUrl url, @HeaderMap Map<String, String> headers);
        @HEAD Call<Void> head(@Url HttpUrl url, @HeaderMap Map<String, String> headers);
        @DELETE Call<ResponseBody> delete(@Url HttpUrl url, @HeaderMap Map<String, String> headers);
        @POST Call<ResponseBody> post(@Url HttpUrl url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
        @POST @Streaming Call<ResponseBody> postStreaming(@Url HttpUrl url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
        @PUT Call<ResponseBody> put(@Url HttpUrl url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
    }

    private static final Annotation[] NONE = new Annotation[0];

    private e_2<?> call(Method method, Object[] args) throws IOException {
        String verb = null, path = null;
        boolean streaming = method.isAnnotationPresent(U8.w_2.class);
        Map<String, String> headers = new LinkedHashMap<>();
        // Only these five are read, and when several are present the last one checked wins, where
        // Retrofit rejects a second HTTP method.
        if (method.isAnnotationPresent(U8.f_2.class)) { verb = "GET"; path = method.getAnnotation(U8.f_2.class).value(); }
        if (method.isAnnotationPresent(U8.g_2.class)) { verb = "HEAD"; path = method.getAnnotation(U8.g_2.class).value(); }
        if (method.isAnnotationPresent(U8.b_2.class)) { verb = "DELETE"; path = method.getAnnotation(U8.b_2.class).value(); }
        if (method.isAnnotationPresent(U8.o_2.class)) { verb = "POST"; path = method.getAnnotation(U8.o_2.class).value(); }
        if (method.isAnnotationPresent(U8.p_2.class)) { verb = "PUT"; path = method.getAnnotation(U8.p_2.class).value(); }
        if (verb == null) throw new IllegalArgumentException("No HTTP method annotation on " + method);
        if (method.isAnnotationPresent(U8.k_2.class)) {
            for (String line : method.getAnnotation(U8.k_2.class).value()) {
                int colon = line.indexOf(':');
                // A line without a colon throws StringIndexOutOfBoundsException, not Retrofit's
                // IllegalArgumentException; a later @Header parameter with the same name replaces
                // the value instead of adding a second header.
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        Map<String, String> pathParams = new LinkedHashMap<>();
        Map<String, String> query = new LinkedHashMap<>();
        RequestBody body = null;
        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        Type[] paramTypes = method.getGenericParameterTypes();
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            // Parameters with none of these annotations are skipped, not rejected as in Retrofit,
            // and a collection given to @Query becomes one value such as [a, b] instead of
            // repeated parameters.
            for (Annotation a : paramAnnotations[i]) {
                if (a instanceof U8.s_2) {
                    if (value == null) throw new IllegalArgumentException("Path parameter \"" + ((U8.s_2) a).value() + "\" value must not be null.");
                    pathParams.put(((U8.s_2) a).value(), String.valueOf(value));
                } else if (a instanceof U8.t_2) {
                    if (value != null) query.put(((U8.t_2) a).value(), String.valueOf(value));
                } else if (a instanceof U8.i_2) {
                    if (value != null) headers.put(((U8.i_2) a).value(), String.valueOf(value));
                } else if (a instanceof U8.a) {
                    if (value == null) throw new IllegalArgumentException("Body parameter value must not be null.");
                    // Converters here get empty annotation arrays, where Retrofit passes the
                    // parameter and method annotations.
                    @SuppressWarnings("unchecked")
                    retrofit2.Converter<Object, RequestBody> converter =
                            (retrofit2.Converter<Object, RequestBody>) retrofit.requestBodyConverter(paramTypes[i], NONE, NONE);
                    body = converter.convert(value);
                }
            }
        }
        HttpUrl.Builder url = baseUrl.newBuilder();
        // The path is appended under the base path one encoded segment at a time, not resolved
        // against it as Retrofit does; base /api/ with v1/items/{id} and id 7 gives
        // /api/v1/items/7.
        for (String segment : path.split("/")) {
            for (Map.Entry<String, String> p : pathParams.entrySet()) {
                segment = segment.replace("{" + p.getKey() + "}", p.getValue());
            }
            url.addPathSegment(segment);
        }
        for (Map.Entry<String, String> q : query.entrySet()) url.addQueryParameter(q.getKey(), q.getValue());
        HttpUrl target = url.build();
        if (body == null && (verb.equals("POST") || verb.equals("PUT"))) body = RequestBody.create(new byte[0], null);
        Call<?> raw;
        switch (verb) {
            case "GET": raw = streaming ? http.getStreaming(target, headers) : http.get(target, headers); break;
            case "HEAD": raw = http.head(target, headers); break;
            case "DELETE": raw = http.delete(target, headers); break;
            case "POST": raw = streaming ? http.postStreaming(target, headers, body) : http.post(target, headers, body); break;
            default: raw = http.put(target, headers, body); break;
        }
        Type returnType = method.getGenericReturnType();
        Type bodyType = returnType instanceof ParameterizedType
                ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
        // Every method gets an e_2 back whatever it declares; the call adapter factories are never
        // asked, so another return type fails at the proxy's cast.
        return new RetrofitCall<>(raw, bodyType, retrofit);
    }

    /** {@link e_2} over a real Retrofit call, converting the body to the declared type. */
    static final class RetrofitCall<T> implements e_2<T> {
        private final Call<?> raw;
        private final Type bodyType;
        private final Retrofit retrofit;

        RetrofitCall(Call<?> raw, Type bodyType, Retrofit retrofit) {
            this.raw = raw;
            this.bodyType = bodyType;
            this.retrofit = retrofit;
        }

        @SuppressWarnings("unchecked")
        private Q_2<T> convert(Response<?> response) throws IOException {
            A8.J_2 rawResponse = new A8.J_2(response.raw());
            if (!response.isSuccessful()) {
                ResponseBody error = response.errorBody();
                return new Q_2<>(rawResponse, null, error == null ? null : new A8.K_2(error));
            }
            Object body = response.body();
            if (!(body instanceof ResponseBody)) return new Q_2<>(rawResponse, null, null);
            ResponseBody responseBody = (ResponseBody) body;
            if (bodyType == Void.class) {
                responseBody.close();
                return new Q_2<>(rawResponse, null, null);
            }
            if (bodyType instanceof Class && ResponseBody.class.isAssignableFrom((Class<?>) bodyType)) {
                return new Q_2<>(rawResponse, (T) new A8.K_2(responseBody), null);
            }
            try {
                T value = (T) retrofit.responseBodyConverter(bodyType, NONE).convert(responseBody);
                return new Q_2<>(rawResponse, value, null);
            } finally {
                responseBody.close();
            }
        }

        @Override
        public Q_2<T> g() {
            try {
                return convert(raw.execute());
            } catch (IOException e) {
                throw T_2.<RuntimeException>sneaky(e);
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void w(h_2<T> callback) {
            ((Call) raw).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Q_2<T> converted;
                    try {
                        converted = convert(response);
                    } catch (Throwable t) {
                        callback.b(RetrofitCall.this, t);
                        return;
                    }
                    callback.a(RetrofitCall.this, converted);
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    callback.b(RetrofitCall.this, t);
                }
            });
        }

        @Override public N4.b_2 I() { return new N4.b_2(raw.request()); }
        @Override public boolean O() { return raw.isExecuted(); }
        @Override public void cancel() { raw.cancel(); }
        @Override public e_2<T> l_3() { return new RetrofitCall<>(raw.clone(), bodyType, retrofit); }
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> E sneaky(Throwable t) throws E {
        throw (E) t;
    }
}
