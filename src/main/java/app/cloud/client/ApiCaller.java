package app.cloud.client;

import app.net.Call;

/**
 * The app's token holder and call runner under the name CloudRequests uses: {@code accessToken} is
 * kept equal to {@code app.api.ApiCaller.token}; {@code call} runs a call as app.api.ApiCaller's
 * execute does and returns its response.
 */
public final class ApiCaller {
    public static final ApiCaller instance = new ApiCaller();
    public static String accessToken = "";

    public <T> Call<T> call(S8.e_2<T> call, Object retry) {
        return new Call<>(app.api.ApiCaller.INSTANCE.execute(call, retry));
    }
}
