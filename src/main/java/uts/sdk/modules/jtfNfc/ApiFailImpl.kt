/*
 * Builds an ApiFail with the module's subject and the default message that APIErrors gives for the
 * code, or an empty message when the code is not in the table.
 */
package uts.sdk.modules.jtfNfc

import io.dcloud.uniapp.UniError

@Suppress("UNCHECKED_CAST")
open class ApiFailImpl(errCode: Number) : UniError(), ApiFail {

    override lateinit var errCode: Number

    init {
        errSubject = UniErrorSubject
        this.errCode = errCode
        // Callers in Index.kt overwrite errMsg with a more specific text through apply after
        // construction.
        errMsg = APIErrors[errCode] ?: ""
    }
}
