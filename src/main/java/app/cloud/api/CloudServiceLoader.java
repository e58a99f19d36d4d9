/*
 * Produces the cloud service objects on demand; a() switches on the kind fixed at construction.
 * Kinds 0, 2 and 3 each build a fresh client through CloudApi.buildRetrofit and create a
 * CloudStorageApi or CloudUserApi from it. Kind 1 builds the response-deserializer registry that
 * buildRetrofit itself reads, and any other kind performs a face query. The four public constants
 * cover kinds 0 to 3, and CloudApi's holders wrap them.
 */
package app.cloud.api;

import auth.AuthState;

import app.auth.ResponseDeserializer;

import S8.T_2;

import W5.m_2;

import jp.co.ralsanor.mypocket.cloud.entities.response.CategoryResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.EditFileResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.FaceResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.GetFileResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFileListData;
import jp.co.ralsanor.mypocket.cloud.entities.response.SearchFolderListData;
import jp.co.ralsanor.mypocket.cloud.entities.response.SignUpResponseData;

public final class CloudServiceLoader extends f8.h_2 implements e8.a {
    public final int kind;

    public CloudServiceLoader(int flags, int kind) {
        super(flags);
        this.kind = kind;
    }

    public static final CloudServiceLoader responseConverterRegistry = new CloudServiceLoader(0, 1);
    public static final CloudServiceLoader userApi                   = new CloudServiceLoader(0, 3);
    public static final CloudServiceLoader storageApi                = new CloudServiceLoader(0, 0);
    public static final CloudServiceLoader fileStorageApi            = new CloudServiceLoader(0, 2);

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                T_2 retrofit = CloudApi.buildRetrofit();
                return (CloudStorageApi) retrofit.b(CloudStorageApi.class);
            }
            case 1: {
                // Registers seven response classes, each with its own ResponseDeserializer, and
                // passes the int arguments as given. Some numbers are shared: 2 for both feed list
                // types, 4 for category and face data. buildRetrofit wraps the built registry as a
                // converter.
                m_2 builder = new m_2();
                builder.b(SignUpResponseData.class,  new ResponseDeserializer(5));
                builder.b(SearchFolderListData.class, new ResponseDeserializer(2));
                builder.b(SynoRioFileListData.class, new ResponseDeserializer(2));
                builder.b(CategoryResponseData.class, new ResponseDeserializer(4));
                builder.b(FaceResponseData.class,     new ResponseDeserializer(4));
                builder.b(GetFileResponseData.class, new ResponseDeserializer(3));
                builder.b(EditFileResponseData.class, new ResponseDeserializer(1));
                return builder.a();
            }
            case 2: {
                T_2 retrofit = CloudApi.buildRetrofit();
                return (CloudStorageApi) retrofit.b(CloudStorageApi.class);
            }
            case 3: {
                T_2 retrofit = CloudApi.buildRetrofit();
                return (CloudUserApi) retrofit.b(CloudUserApi.class);
            }
            default: {
                // Reached only for kinds outside 0 to 3. A null AuthState.accessToken makes concat
                // throw NullPointerException. The branch returns whatever g() yields for the face
                // request, not a service object.
                String auth = "Bearer ".concat(AuthState.accessToken);
                return CloudApi.storageApi()
                        .getFaces(auth,
                                "AccessKey=\"ACCESS_KEY_PLACEHOLDER\"", "on")
                        .g();
            }
        }
    }
}
