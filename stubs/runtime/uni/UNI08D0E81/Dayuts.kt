// Stand-in for the plugin-market date module dayuts, which is not served: the members this app calls,
// over java.time.
package uni.UNI08D0E81

import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

open class Dayuts(private val time: LocalDateTime) {
    /** Tokens YYYY, MM, DD, HH, mm, ss. */
    fun format(pattern: String): String = time.format(DateTimeFormatter.ofPattern(
        pattern.replace("YYYY", "yyyy").replace("DD", "dd")))

    /** Month of the year, 0 for January. */
    fun month(): Number = time.monthValue - 1
}

fun dayuts(): Dayuts = Dayuts(LocalDateTime.now())

/** Parses "YYYY-MM", "YYYY-MM-DD" or "YYYY-MM-DD HH:mm:ss"; anything else is now. */
fun dayuts(value: Any?): Dayuts {
    val s = value as? String ?: return dayuts()
    val t = when {
        Regex("\\d{4}-\\d{2}").matches(s) -> YearMonth.parse(s).atDay(1).atStartOfDay()
        Regex("\\d{4}-\\d{2}-\\d{2}").matches(s) -> java.time.LocalDate.parse(s).atStartOfDay()
        Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}").matches(s) ->
            LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        else -> LocalDateTime.now()
    }
    return Dayuts(t)
}
