package app.text.layout

import app.collage.util.DraftStorage
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * The completion step of [DraftStorage.buildObservable]: hands the finished result on as it is.
 * [subscribeTime] holds when the work was subscribed (stamped by buildObservable).
 */
class CompletionAction(
    private val subscribeTime: Ref.LongRef,
    private val storage: DraftStorage
) : Function<Any, SingleSource<Any>> {
    override fun apply(result: Any): SingleSource<Any> = Single.just(result)
}
