package app.cloud.body;

import app.api.ApiCaller;
import app.cloud.ApiTask;
import app.cloud.api.CloudApi;
import jp.co.ralsanor.mypocket.cloud.entities.request.CreateCategorylRequestData;

/**
 * Retry factory (Function0) that runs a request again with the token held at that time, picked by
 * kind: 9 creates the label of {@code argument} (a CreateCategorylRequestData), 10 asks for the
 * user info ({@code argument} is the caller's ApiTask).
 */
public final class CategoryBody extends f8.h_2 implements e8.a {
    public final int kind;
    public final Object argument;

    public CategoryBody(int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object a() {
        String authorization = "Bearer ".concat(ApiCaller.token);
        if (kind == 9) {
            return CloudApi.storageApi()
                    .createCategory(authorization, ApiTask.ACCESS_KEY, (CreateCategorylRequestData) argument).g();
        }
        return ApiTask.createRequest(ApiCaller.token).g();
    }
}
