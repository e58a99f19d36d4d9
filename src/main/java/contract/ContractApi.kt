package contract

/** The contract registration presenter (contractgo), as the subscription presenter names it. */
typealias ContractApi = app.account.MoviePresenter
