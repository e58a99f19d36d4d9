package app.subscription;

import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData;
import jp.co.ralsanor.mypocket.cloud.entities.response.ContractGoResponseData;

/** Where contract.ContractApi (app.account.MoviePresenter) hands the contractgo answer: the subscription screen. */
public interface ContractResultSink {
    /** response is null when the registration failed; code is the HTTP code, -1 with no answer. */
    void onContractResult(ContractGoRequestData request, SubscriptionScreenType type, ContractGoResponseData response, int code);
}
