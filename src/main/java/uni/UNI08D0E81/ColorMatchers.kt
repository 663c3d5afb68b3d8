/*
 * Holds thirteen regular expressions in named fields, each marked JsonNotNull and all required by
 * the constructor with no defaults; the class extends UTSObject and has no logic of its own.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSRegExp

open class ColorMatchers (
    @JsonNotNull
    var CSS_UNIT: UTSRegExp,
    @JsonNotNull
    var rgb: UTSRegExp,
    @JsonNotNull
    var rgba: UTSRegExp,
    @JsonNotNull
    var hsl: UTSRegExp,
    @JsonNotNull
    var hsla: UTSRegExp,
    @JsonNotNull
    var hsv: UTSRegExp,
    @JsonNotNull
    var hsva: UTSRegExp,
    @JsonNotNull
    var hsb: UTSRegExp,
    @JsonNotNull
    var hsba: UTSRegExp,
    @JsonNotNull
    var hex3: UTSRegExp,
    @JsonNotNull
    var hex6: UTSRegExp,
    @JsonNotNull
    var hex4: UTSRegExp,
    @JsonNotNull
    var hex8: UTSRegExp
) : UTSObject()
