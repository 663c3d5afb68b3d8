package uni.UNI08D0E81

/**
 * The app's one Crypto object; getSignResult digests through crypto.subtle.
 */
val crypto = Crypto()
