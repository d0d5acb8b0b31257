/*
 * Keeps a map of timers keyed by integer id and polls it on a Handler once a second, removing each
 * timer whose timeout has passed and calling its onTimeout. putTask registers a timer, start
 * enables the polling loop, and stop or clearTasks ends it. popTask is the single removal path for
 * both the poll and callers that finish a task early, so a timer taken out one way is not found by
 * the other.
 */
package app.timer.delay;

import android.os.Handler;
import android.util.Log;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 延迟任务管理器
 * 管理一个 Pending 状态的任务队列
 */
public final class DelayTaskManager {

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * A concurrent map lets putTask, popTask and the polling loop use it from different threads,
     * and iterating its entry set while entries are removed does not throw.
     */
    @NotNull public final ConcurrentHashMap<Integer, DelayTaskTimer> tasks = new ConcurrentHashMap<>();

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the manager, so checks
     * run on that thread.
     */
    @NotNull public final Handler handler = new Handler();
    public volatile boolean stopped;
    /**
     * scheduled is true while a check is posted, which keeps scheduleCheck from starting a second
     * loop.
     */
    public volatile boolean scheduled;

    public final void checkTimeouts() {
        long now = System.currentTimeMillis();

        Set<Map.Entry<Integer, DelayTaskTimer>> entries = tasks.entrySet();
        for (Map.Entry<Integer, DelayTaskTimer>  task : entries) {
            DelayTaskTimer taskTimer = task.getValue();
            // Each timer is handled in its own try, so one throwing onTimeout does not skip the
            // rest of the entries.
            try {
                if (taskTimer.isTimedOut(now)) {
                    Log.d("DelayTaskTimer", "task timeout: ");
                    // Removing through popTask before onTimeout means a caller popping the same id
                    // at the same time gets null, so only one side handles the task.
                    DelayTaskTimer delayTask = popTask(task.getKey());
                    if (delayTask != null) {
                        delayTask.onTimeout();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void clearTasks() {
        tasks.clear();
        // stop only sets flags, so a check that is already posted still runs once over the empty
        // map and then does not reschedule.
        stop();
    }

    public final void start() {
        stopped = false;
        scheduleCheck();
    }

    /**
     * 从队列中移除任务
     */
    @Nullable
    public final DelayTaskTimer popTask(@Nullable Integer id) {
        Log.d("DelayTaskTimer", "pop task: " + id);
        // The lock makes containsKey followed by remove one step against other popTask calls.
        synchronized (this) {
            if (id == null || !tasks.containsKey(id)) {
                return null;
            }

            return tasks.remove(id);
        }
    }

    /**
     * 添加一个 pending 任务到队列
     */
    public final void putTask(int id, @NotNull DelayTaskTimer task) {
        tasks.put(id, task);
    }

    /**
     * 调度超时检查（确保只有一个检查循环在运行）
     */
    public final void scheduleCheck() {
        if (stopped || scheduled) return;
        scheduled = true;
        handler.postDelayed(() -> {
            checkTimeouts();
            // scheduled must be cleared before the recursive call, or scheduleCheck would return
            // at once and the loop would end.
            scheduled = false;
            scheduleCheck();
        }, 1000L);
    }

    public final void stop() {
        stopped = true;
        scheduled = false;
    }

    public static final class Companion {

    }
}
