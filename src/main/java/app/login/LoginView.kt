package app.login

/** The login screen as LoginPresenter sees it (LoginActivity). */
interface LoginView
