/*
 * Declares the account endpoints under rest/users/v2, each returning an S8.e_2 call. Every method
 * declares a JSON Content-Type header. All of them except getToken send Authorization and
 * X-Authorization headers; getToken sends an X-WSSE header instead. signUp at the end only
 * forwards to createContract.
 */
package app.cloud.api;

import U8.i_2;
import U8.k_2;
import U8.o_2;
import U8.p_2;
import U8.t_2;

import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.request.LoginIdChangingRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.request.MailAddressChangingRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.request.PasswardChangingRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.request.SignUpRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.response.ContractGoResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.GetApplyInfoResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.SignUpResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.TokenResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.UserInfoGetResponseData;
import jp.co.ralsanor.mypocket.cloud.entities.response.UserInfoPutResponseData;

public interface CloudUserApi {

    /**
     * createContract (o_2) and getApplyInfo (f_2) share the contract path and differ only by
     * method annotation and body.
     */
    @k_2("Content-Type:application/json")
    @o_2("rest/users/v2/contract")
    S8.e_2<SignUpResponseData> createContract(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @U8.a SignUpRequestData body
    );

    /**
     * Uses the separate contractgo path with its own request and response types.
     */
    @k_2("Content-Type:application/json")
    @o_2("rest/users/v2/contractgo")
    S8.e_2<ContractGoResponseData> goContract(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @U8.a ContractGoRequestData body
    );

    /**
     * Still declares the JSON Content-Type header, although mode, value and reload are request
     * parameters and there is no body.
     */
    @k_2("Content-Type:application/json")
    @U8.f_2("rest/users/v2/contract")
    S8.e_2<GetApplyInfoResponseData> getApplyInfo(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @t_2("mode") String mode,
            @t_2("value") String value,
            @t_2("reload") String reload
    );

    @k_2("Content-Type:application/json")
    @U8.f_2("rest/users/v2/user")
    S8.e_2<UserInfoGetResponseData> getUserInfo(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @t_2("reload") String reload
    );

    /**
     * The only method without Authorization headers: the X-WSSE value and mode make up the whole
     * request.
     */
    @k_2("Content-Type:application/json")
    @U8.f_2("rest/users/v2/token")
    S8.e_2<TokenResponseData> getToken(
            @i_2("X-WSSE") String xWsse,
            @t_2("mode") String mode
    );

    /**
     * changeLoginId, changePassword and changeMailAddress all use annotation p_2 on the same user
     * path and return UserInfoPutResponseData. Only the body class differs between them.
     */
    @k_2("Content-Type:application/json")
    @p_2("rest/users/v2/user")
    S8.e_2<UserInfoPutResponseData> changeLoginId(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @U8.a LoginIdChangingRequestData body
    );

    @k_2("Content-Type:application/json")
    @p_2("rest/users/v2/user")
    S8.e_2<UserInfoPutResponseData> changePassword(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @U8.a PasswardChangingRequestData body
    );

    @k_2("Content-Type:application/json")
    @p_2("rest/users/v2/user")
    S8.e_2<UserInfoPutResponseData> changeMailAddress(
            @i_2("Authorization") String authorization,
            @i_2("X-Authorization") String xAuthorization,
            @U8.a MailAddressChangingRequestData body
    );

    // Another name the callers use for createContract.
    default S8.e_2<SignUpResponseData> signUp(String authorization, String xAuthorization, SignUpRequestData body) {
        return createContract(authorization, xAuthorization, body);
    }
}
