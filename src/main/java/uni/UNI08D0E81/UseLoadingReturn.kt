package uni.UNI08D0E81

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

/**
 * A loading flag with its show and hide.
 */
open class UseLoadingReturn(
	open var loading: Ref<Boolean>,
	open var show: () -> Unit,
	open var hide: () -> Unit
)

/**
 * The computed loading state: true while the loading flag is set, else the state's value.
 */
fun useLoadingLambdaBody(state: Ref<Any?>, computedState: ComputedRef<Any?>, firstHolder: kotlin.jvm.internal.Ref.ObjectRef<Any?>, secondHolder: kotlin.jvm.internal.Ref.ObjectRef<Any?>, loading: UseLoadingReturn): Any? {
	return if (loading.loading.value) true else state.value
}
