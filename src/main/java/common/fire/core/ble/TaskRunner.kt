package common.fire.core.ble

import java.util.concurrent.Executors

/**
 * Runs the link's writes one after another on a single background thread.
 */
object TaskRunner {
    private val executor = Executors.newSingleThreadExecutor()

    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
