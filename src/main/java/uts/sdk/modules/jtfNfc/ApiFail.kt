/*
 * Error type for the NFC module, a uni error whose errCode is a Number.
 */
package uts.sdk.modules.jtfNfc

import io.dcloud.uniapp.IUniError

interface ApiFail : IUniError {
    override var errCode: Number
}
