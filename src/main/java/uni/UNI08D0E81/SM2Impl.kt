/*
 * Declares SM2Impl as an empty open class with no members.
 */
package uni.UNI08D0E81

open class SM2Impl
