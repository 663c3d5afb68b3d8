package uni.UNI08D0E81

/**
 * Appended to the sorted params' JSON before the MD5 of the request sign.
 */
val signatureSecret: String = "dd05f1c54d63749eda95f9fa6d49v442a"
