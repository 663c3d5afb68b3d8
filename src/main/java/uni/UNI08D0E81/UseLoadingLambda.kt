/*
 * Turns a call to useLoadingLambdaBody into a no-argument function object. It carries the state
 * ref, the computed ref, two holders and the UseLoadingReturn, and each invoke forwards that same
 * set of objects.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

@Suppress("INAPPLICABLE_JVM_NAME", "USELESS_CAST", "USELESS_IS_CHECK", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING")
class UseLoadingLambda(
  @JvmField
  val state: Ref<Any?>,
  @JvmField
  val computedState: ComputedRef<Any?>,
  @JvmField
  val firstHolder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
  @JvmField
  val secondHolder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
  @JvmField
  val loading: UseLoadingReturn
): Function0<Any?> {
  override fun invoke(): Any? {
    return useLoadingLambdaBody(state, computedState, firstHolder, secondHolder, loading)
  }
}
