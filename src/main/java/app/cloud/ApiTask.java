package app.cloud;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import app.api.ApiCaller;
import app.auth.ResponseDeserializer;
import app.cloud.api.CloudApi;
import jp.co.ralsanor.mypocket.cloud.entities.response.ErrorResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.GetApplyInfoResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.TokenResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.UserInfoGetResponseData;

/**
 * The user API requests of login and settings: token (U5) with the X-WSSE header built here,
 * apply info (U3) and user info (U4). The int of the constructor is the kind the callers give.
 */
public final class ApiTask {
    /** The X-Authorization value every call but the token call sends. */
    public static final String ACCESS_KEY = "AccessKey=\"YOUR_ACCESS_KEY\"";

    public final int kind;

    public ApiTask(int kind) {
        this.kind = kind;
    }

    /**
     * The X-WSSE header of the token call: a WSS UsernameToken with a random nonce, the creation
     * time and PasswordDigest = Base64(SHA-1(nonce + created + password)).
     */
    public static String wsse(String username, String password) {
        byte[] nonce = new byte[16];
        new SecureRandom().nextBytes(nonce);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String created = iso.format(new Date());
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(nonce);
            sha1.update(created.getBytes(StandardCharsets.UTF_8));
            sha1.update(password.getBytes(StandardCharsets.UTF_8));
            Base64.Encoder b64 = Base64.getEncoder();
            return "UsernameToken Username=\"" + username + "\", PasswordDigest=\""
                    + b64.encodeToString(sha1.digest()) + "\", Nonce=\"" + b64.encodeToString(nonce)
                    + "\", Created=\"" + created + "\"";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** U5 for a login ID or mail address; the token is stored on success. */
    public static S8.Q_2<TokenResponseData> executeLogin(String username, String password, String usernameType) {
        ApiCaller.INSTANCE.storeCredentials(username, password, usernameType);
        S8.Q_2<TokenResponseData> response = CloudApi.userApi().getToken(wsse(username, password), usernameType).g();
        if (response.a.c() && response.b != null) ApiCaller.INSTANCE.storeToken(response.b.getToken());
        return response;
    }

    /** U5 mode "2" without an account: a token for an anonymous device (after logout). */
    public static S8.Q_2<TokenResponseData> executeGuestLogin() {
        ApiCaller.INSTANCE.clear();
        return CloudApi.userApi().getToken(wsse(UUID.randomUUID().toString(), ""), "2").g();
    }

    /** U3: whether a mail address (mode "1") or login ID (mode "2") is free. */
    public static S8.Q_2<GetApplyInfoResponseData> executeAuthRequest(String value, String token, String mode) {
        return CloudApi.userApi().getApplyInfo("Bearer ".concat(token), ACCESS_KEY, mode, value, "on").g();
    }

    /** U4, the user info call with the given token, not yet run. */
    public static S8.e_2<UserInfoGetResponseData> createRequest(String token) {
        return CloudApi.userApi().getUserInfo("Bearer ".concat(token), ACCESS_KEY, "on");
    }

    /** The error code of a failed response's body, "" when there is none. */
    public static String errorCode(S8.Q_2<?> response) {
        if (response.c == null) return "";
        try {
            W5.m_2 builder = new W5.m_2();
            builder.b(ErrorResponseData.class, new ResponseDeserializer(0));
            ErrorResponseData data = (ErrorResponseData) builder.a().c(ErrorResponseData.class, response.c.l());
            return data == null || data.getErrors().getCode() == null ? "" : data.getErrors().getCode();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
