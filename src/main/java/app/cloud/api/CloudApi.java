/*
 * Builds the service objects for the cloud backend. Four static holders each wrap one
 * CloudServiceLoader constant, and the typed accessors cast holder.a() to CloudUserApi or
 * CloudStorageApi. The service loaders call buildRetrofit, which puts together an HTTP client, a
 * base URL, and converter and call-adapter lists. buildRetrofit itself reads
 * responseRegistryHolder, so the response registry is obtained while any service is being built.
 */
package app.cloud.api;

import A8.A_2;
import A8.t_2;
import A8.u_2;
import A8.z_2;

import S8.L_2;
import S8.T_2;

import W5.l_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CloudApi {

    public static final T7.f_2 userApiHolder;
    public static final T7.f_2 fileApiHolder;
    public static final T7.f_2 storageApiHolder;
    public static final T7.f_2 responseRegistryHolder;

    static {
        userApiHolder             = new T7.f_2(CloudServiceLoader.userApi);
        fileApiHolder             = new T7.f_2(CloudServiceLoader.fileStorageApi);
        storageApiHolder          = new T7.f_2(CloudServiceLoader.storageApi);
        responseRegistryHolder    = new T7.f_2(CloudServiceLoader.responseConverterRegistry);
    }

    public static CloudUserApi userApi()       { return (CloudUserApi)    userApiHolder.a(); }
    /**
     * storageApi() and getService() read fileApiHolder (loader kind 2), while thumbnailApi() reads
     * storageApiHolder (loader kind 0). Both loaders create a CloudStorageApi in the same way,
     * each from its own buildRetrofit call.
     */
    public static CloudStorageApi storageApi() { return (CloudStorageApi) fileApiHolder.a(); }

    // Other names the callers use for the same holders and services.
    public static final T7.f_2 serviceLazy = fileApiHolder;
    public static final T7.f_2 clientLazy = storageApiHolder;
    public static CloudStorageApi getService()   { return (CloudStorageApi) serviceLazy.a(); }
    public static CloudStorageApi thumbnailApi() { return (CloudStorageApi) clientLazy.a(); }

    public static T_2 buildRetrofit() {
        ArrayList converters = new ArrayList<>();
        ArrayList callAdapters = new ArrayList<>();

        z_2 builder = new z_2();

        TimeUnit seconds = TimeUnit.SECONDS;
        // All three client-builder timeouts take the same B8.c_2.b(SECONDS) value.
        builder.y = B8.c_2.b(seconds);
        builder.x = B8.c_2.b(seconds);
        builder.z = B8.c_2.b(seconds);

        // The interceptor gets b = 1 before it joins the builder's interceptor list, and the
        // client below is built from that builder.
        N8.b_2 interceptor = new N8.b_2();
        interceptor.b = 1;
        builder.c.add(interceptor);

        A_2 okHttpClient = new A_2(builder);

        t_2 urlBuilder = new t_2();
        urlBuilder.d(null, ApiHost.url("https://service.example/"));
        u_2 baseUrl = urlBuilder.a();

        List segments = baseUrl.f;
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        // The registry comes through its holder (loader kind 1) and is wrapped in T8.a. That makes
        // it the only custom converter besides S8.c_2(0).
        Object obj = responseRegistryHolder.a();
        l_2 converterRegistry = (l_2) obj;

        converters.add(new T8.a(converterRegistry));
        callAdapters.add(new S8.l_2(1));

        S8.a platform = L_2.a;

        S8.b_2 factories = L_2.c;
        ArrayList callAdapterFactories =
                new ArrayList<>(callAdapters);
        List defaultCallAdapterFactories =
                factories.a(platform);
        callAdapterFactories.addAll(defaultCallAdapterFactories);

        List defaultConverterFactories = factories.b();
        int size = defaultConverterFactories.size();

        // Converter order is S8.c_2(0), then the registry converter, then the platform defaults,
        // and the capacity is sized for exactly those entries. Likewise, S8.l_2(1) sits ahead of
        // the default call adapters.
        ArrayList converterFactories = new ArrayList<>(
                converters.size() + 1 + size);
        converterFactories.add(new S8.c_2(0));
        converterFactories.addAll(converters);
        converterFactories.addAll(defaultConverterFactories);

        // Both lists reach T_2 as unmodifiable views, so code holding them cannot add or remove
        // factories.
        List unmodifiableConverterFactories =
                Collections.unmodifiableList(converterFactories);
        List unmodifiableCallAdapterFactories =
                Collections.unmodifiableList(callAdapterFactories);
        defaultCallAdapterFactories.size();

        return new T_2(okHttpClient, baseUrl,
                unmodifiableConverterFactories, unmodifiableCallAdapterFactories);
    }
}
