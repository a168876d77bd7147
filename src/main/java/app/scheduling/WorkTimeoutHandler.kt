package app.scheduling

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

/**
 * 작업의 최대 실행 시간을 관리하고 timeout 시 작업을 강제 종료하는 핸들러입니다.
 */
class WorkTimeoutHandler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90), // 기본 90분
) {
    private val lock = Any()
    private val scheduledTasks = mutableMapOf<StartStopToken, Runnable>() // StartStopToken -> timeout task

    /**
     * 작업에 대한 timeout을 설정합니다.
     * timeout 시간이 지나면 작업을 강제 종료합니다.
     */
    fun scheduleTimeout(token: StartStopToken) {
        // The task holds the token, so the timeout stops exactly the work it was scheduled for.
        val timeoutTask = Runnable {
            // timeout에 도달한 작업을 강제 종료
            launcher.stopWorkWithReason(token, 3)
        }

        synchronized(lock) {
            // Store the task before scheduling it, so a cancelTimeout call that races with the
            // timer can still find and cancel it.
            scheduledTasks[token] = timeoutTask
        }
        runnableScheduler.scheduleWithDelay(timeoutMillis, timeoutTask)
    }

    /**
     * 작업의 timeout 태스크를 취소합니다.
     */
    fun cancelTimeout(token: StartStopToken) {
        // Removing under the lock means only one caller gets the task and cancels it, even when
        // several callers cancel at once.
        val timeoutTask = synchronized(lock) {
            scheduledTasks.remove(token)
        }

        if (timeoutTask != null) {
            runnableScheduler.cancel(timeoutTask)
        }
    }
}
