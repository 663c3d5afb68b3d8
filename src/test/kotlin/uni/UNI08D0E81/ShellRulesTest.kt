/*
 * Unit tests of shell helpers: version comparison, static file URLs, and the merged, key-sorted
 * parameters that signing uses.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JSON
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ShellRulesTest {
    @Test
    fun versionsCompareByNumberPartByPart() {
        // Parts compare as numbers, so 10 beats 9, and 1.0 loses to 1.0.1.
        assertTrue(isNewerVersion("1.10.0", "1.9.9"))
        assertTrue(isNewerVersion("2.0", "1.9.9"))
        assertFalse(isNewerVersion("1.0.0", "1.0.0"))
        assertFalse(isNewerVersion("1.0", "1.0.1"))
    }

    @Test
    fun storedFileNamesBecomeStaticUrlsAndOthersStay() {
        // Relative stored names get baseURL plus /sys/common/static/. Paths starting with / and
        // full URLs are kept as they are, and null gives an empty string.
        System.setProperty("app.baseURL", "http://127.0.0.1:1")
        assertEquals("http://127.0.0.1:1/sys/common/static/goods/1.png", getFileAccessHttpUrl("goods/1.png"))
        assertEquals("/static/logo.png", getFileAccessHttpUrl("/static/logo.png"))
        assertEquals("https://a.example/x.png", getFileAccessHttpUrl("https://a.example/x.png"))
        assertEquals("", getFileAccessHttpUrl(null))
    }

    @Test
    fun signedParamsAreTheQueryUnderTheBodyInKeyOrder() {
        val merged = mergeObject(parseQueryString("http://h/p?b=1&a=%E5%8D%A1&c=x"), _uO("c" to 3, "d" to true))
        // Query values come out as decoded strings and body values keep their types. The body's c
        // replaces the query's c, and keys come out sorted.
        assertEquals("""{"a":"卡","b":"1","c":3,"d":true}""", JSON.stringify(sortAsc(merged)))
    }
}
