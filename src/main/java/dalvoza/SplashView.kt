package dalvoza

/** The launcher screen as the start checks see it (SplashActivity implements it). */
interface SplashView
