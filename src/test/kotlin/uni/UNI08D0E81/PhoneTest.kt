/*
 * Base class for the end-to-end tests. Each test gets a new BackendServer on a free port serving
 * catalogue(), plus a Phone pointed at it, and both are torn down after the test. The helpers
 * agree to consent, assert texts on the rendered screen and log in as admin. Subclasses override
 * catalogue to change what the server serves.
 */
package uni.UNI08D0E81

import backend.BackendServer
import host.Phone
import host.ShadowCardIsoDep
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** A phone running the app against a fresh server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCardIsoDep::class])
abstract class PhoneTest {
    lateinit var server: BackendServer
    lateinit var phone: Phone

    open fun catalogue(): File = File("stubs/server/catalogue.json")

    @Before
    fun startPhone() {
        // Port 0 takes any free port, and refunds happen at once so refund checks need no waiting.
        server = BackendServer(0, catalogue())
        server.refundDelayMillis = 0
        server.start()
        phone = Phone(server.baseUrl)
    }

    @After
    fun stopPhone() {
        phone.quit()
        server.stop()
    }

    /** Agrees to the licences on first start and closes the notices it opens. */
    fun agree() {
        phone.tap("同意")
        // Notices can stack, so 关闭 is tapped until no dialog page is left.
        while (phone.topPage().dialogPages.isNotEmpty()) phone.tap("关闭")
    }

    /** The screen, checked to show each text. */
    fun shows(vararg texts: String): String {
        val screen = phone.screen()
        // A failure message includes the whole screen.
        for (t in texts) assertTrue("the screen lacks \"$t\":\n$screen", screen.contains(t))
        return screen
    }

    fun lacks(screen: String, vararg texts: String) {
        for (t in texts) assertFalse("the screen shows \"$t\":\n$screen", screen.contains(t))
    }

    /**
     * Logs in with the admin account through the password form, ticking the agreement first.
     */
    fun login() {
        phone.open("/pages/user/login")
        phone.type("用户名", "admin")
        phone.type("密码", "123456")
        phone.tap("我已阅读并同意")
        phone.tap("登录")
    }
}
