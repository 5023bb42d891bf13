/*
 * With empty prefs, the splash screen leads straight to LoginActivity and nothing else.
 */
package jp.co.pelvelia

import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTestBase() {
    @Test
    fun startWithNothingSavedShowsLogin() {
        launch(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java, follow().javaClass)
    }
}
