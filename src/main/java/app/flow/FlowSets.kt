package app.flow

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Runs [block] in a snapshot that records every state object it reads, and emits the result.
 * Each time applied snapshots change one of those objects, [block] runs again and its result
 * is emitted if it differs from the last emitted value.
 */
fun collectChanges(block: () -> Any?): Flow<Any?> =
    flow {
        val read = mutableSetOf<Any>()
        val readObserver: (Any) -> Unit = { read.add(it) }
        // Unbounded so trySend from the apply observer never fails and no change set is dropped.
        val changes = Channel<Set<Any>>(Channel.UNLIMITED)
        // Registered before the first run so that changes applied while the block first runs are
        // still queued.
        val observer =
            Snapshot.registerApplyObserver { changed, _ ->
                changes.trySend(changed)
            }
        try {
            var lastValue = Snapshot.takeSnapshot(readObserver).run {
                try {
                    enter(block)
                } finally {
                    dispose()
                }
            }
            emit(lastValue)

            while (true) {
                var dirty = false
                // drain every change set already queued before deciding to re-run the block
                var changed = changes.receive()
                while (true) {
                    // Once dirty, it stays dirty. All queued sets are drained first, so a burst of
                    // applies leads to one re-run.
                    dirty = dirty || read.intersects(changed)
                    changed = changes.tryReceive().getOrNull() ?: break
                }

                if (dirty) {
                    // Cleared so the set holds only what the next run reads, and objects it no
                    // longer reads stop triggering re-runs.
                    read.clear()
                    val result = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }
                    if (result != lastValue) {
                        lastValue = result
                        emit(result)
                    }
                }
            }
        } finally {
            // The loop never exits normally, so this runs when the collector is cancelled.
            observer.dispose()
        }
    }

// Iterates the smaller set and looks its elements up in the larger one.
private fun Set<Any>.intersects(other: Set<Any>): Boolean =
    if (size < other.size) any { it in other } else other.any { it in this }
