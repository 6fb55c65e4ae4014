/*
 * Forwards every delta that DeltaController reports to onDelta. collectDeltas runs the collection
 * inside coroutineScope, so it returns only after the block and any child coroutines finish.
 */
package util.delta

import control.DeltaController
import control.DeltaSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class DeltaCollector(
    val onDelta: (Float) -> Unit
) : ProgressDialog2 {

    private val deltaListener = object : ContactFilters {
        override fun onChanged(delta: Float) {
            onDelta(delta)
        }
    }

    private val controller = DeltaController()

    override suspend fun collectDeltas(
        deltaSource: DeltaSource,
        block: suspend CoroutineScope.() -> Unit
    ) {
        return coroutineScope {
            controller.collect(deltaListener, deltaSource, block)
        }
    }
}
