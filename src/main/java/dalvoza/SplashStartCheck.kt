/*
 * Suspending splash start check that simply delegates to checkLaunch.
 */
package dalvoza

import jp.co.ralsanor.mypocket.cloud.splash.SplashActivity

suspend fun SplashActivity.checkSplashStart(

) {
    checkLaunch()
}
