// Stand-in for a device: the interactive phone session that stubs/start runs. It reads commands from
// standard input and prints the screen after each one.
package host

import backend.BackendServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Runs the phone as one JUnit test with the card IsoDep shadow, reading commands until quit or end
 * of input. Phone's error calls throw IllegalStateException, which is printed with a "!" before
 * the screen is shown again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCardIsoDep::class])
class PhoneSession {
    @Test
    fun session() {
        val phone = Phone(System.getProperty("app.baseURL"))
        val card = Card("3100123456789012", 1250)
        println(phone.screen())
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            println("> $line")
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try {
                when (command) {
                    "tap" -> phone.tap(rest)
                    "type" -> phone.type(rest.substringBefore(' '), rest.substringAfter(' ', ""))
                    "scroll" -> phone.scroll()
                    "back" -> phone.back()
                    "card" -> phone.card(card)
                    "pick" -> phone.pick(File(rest))
                    "message" -> phone.message(rest)
                    "wait" -> phone.waitSeconds(rest.toLong())
                    "quit" -> {
                        phone.quit()
                        return
                    }
                    else -> println("commands: tap TEXT, type HINT TEXT, scroll, back, card, pick FILE, message JSON, wait SECONDS, quit")
                }
            } catch (e: IllegalStateException) {
                println("! " + e.message)
            }
            println(phone.screen())
        }
        phone.quit()
    }
}

/** Starts the server stand-in on a free port, then the phone session pointed at it. */
fun main() {
    val server = BackendServer(0)
    server.start()
    System.setProperty("app.baseURL", server.baseUrl)
    val result = JUnitCore().run(PhoneSession::class.java)
    result.failures.forEach { println(it.trace) }
    server.stop()
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
