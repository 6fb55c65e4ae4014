package app.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs a piece of work once off the main thread; its result goes back by the event bus. */
class BackgroundTask(work: () -> Unit) {
    init {
        CoroutineScope(Dispatchers.Default).launch { work() }
    }
}
