/*
 * Exposes the app view model from getAppVm, cast to GenApp, under two property names.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.getAppVm

open class GenUniApp : UniAppImpl() {

    /**
     * Calls getAppVm again on each read, so the value is never cached here.
     */
    open val vm: GenApp?
        get() = getAppVm() as GenApp?

    open val `$vm`: GenApp?
        get() = getAppVm() as GenApp?
}
