/*
 * Sends the service's request data to its presenter, cast to MoviePresenter, as a navigation to
 * the AccountCreated subscription screen.
 */
package app.subscription

import app.account.MoviePresenter
import app.synorio.SynoRioModel
import jp.co.ralsanor.mypocket.cloud.entities.request.ContractGoRequestData

suspend fun accountCreated(service: SynoRioModel) {

    val presenter = service.presenter as MoviePresenter
    val requestData = service.requestData as ContractGoRequestData

    presenter.navigateTo(requestData, SubscriptionScreenType.AccountCreated)
}
