/*
 * Declares SM4Impl as an empty open class with no members.
 */
package uni.UNI08D0E81

open class SM4Impl
