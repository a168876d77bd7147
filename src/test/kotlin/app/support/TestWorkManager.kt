package app.support

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

/**
 * WorkManager as the launcher's process starts it through androidx.startup, made here for one
 * test: over an in-memory database, with work run on the calling thread.
 */
object TestWorkManager {
    fun start(context: Context) {
        // Each task runs on the calling thread, so enqueued work finishes before enqueue returns.
        val config = Configuration.Builder().setExecutor { it.run() }.build()
        // true selects the in-memory database. setDelegate makes getInstance() return this
        // instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }
}
