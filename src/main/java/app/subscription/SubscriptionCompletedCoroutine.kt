package app.subscription

import app.account.MoviePresenter
import app.cloud.body.TaskHolder
import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun subscriptionCompleted(client: TaskHolder) {

    // The client must hold a MoviePresenter in fourth and the request data in extra.
    val presenter = client.fourth as MoviePresenter
    val requestData = client.extra as ContractGoRequestData

    presenter.navigateTo(requestData, SubscriptionScreenType.SubscriptionCompleted)

    // The progress is hidden on the main dispatcher, only after navigateTo has returned.
    withContext(Dispatchers.Main) {
        (client.first as SubscriptionBaseActivity).hideProgress()
    }
}
