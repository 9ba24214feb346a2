package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

/**
 * Base class for channel flow operators that work on an [upstream] flow.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val upstream: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when only collecting is fused
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // This merges the operator's context over the collector's context.
            val newContext = collectContext.newCoroutineContext(context) // compute resulting collect context
            // try fast-path if we don't have to perform anything with flown value context
            if (newContext == collectContext)
                // The context is unchanged, so values are collected directly in the caller with no
                // channel and no context switch.
                return flowCollect(collector)
            // Same dispatcher but other context elements: switching context needs no dispatch, so
            // no channel is needed.
            if (newContext[ContinuationInterceptor] ==
                collectContext[ContinuationInterceptor]) {
                // #1 if we don't change the dispatcher we can collect undispatched in the new context
                return collectWithContextUndispatched(collector, newContext)
            }
            // #2 otherwise execute in a separate context, there can be suspension
        }
        // A buffer was requested or the dispatcher differs, so values pass through a channel
        // filled by collectTo.
        super.collect(collector) // slow path
    }

    /**
     * Producer side of the slow path: each value from flowCollect is sent into the channel.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    /**
     * Upstream runs in newContext, and the wrapped collector emits each value back in the caller's
     * context.
     */
    suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) =
        withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext), block = { flowCollect(it) })

    /**
     * Collects the operator's values into the given collector.
     */
    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override fun toString(): String = "$upstream -> ${super.toString()}"
}
