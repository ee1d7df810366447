/*
 * Queues LunarText.Task objects onto a three-thread pool built by ThreadPools and lets a queued
 * task be withdrawn before it runs. addTask wraps each task in a StartTask, whose run calls
 * task.start. removeTask scans the taskQueue handed to the pool for the wrapper that matches the
 * raw task and drops it. One shared instance is created through InstanceHolder on first use of
 * getInstance, and a TaskManagerCallback is registered at that moment.
 */
package app.task.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import app.task.core.executor.ThreadPools;
import app.task.core.registry.CallbackRegistry;

public class TaskManager {

    public final TaskExecutor executor;

    public TaskManager() {
        executor = new TaskExecutor();
    }

    public synchronized void removeTask(LunarText.Task task) {
        this.executor.remove(task);
    }


    /**
     * Runs the wrapped task unless it was cancelled.
     */
    public static class StartTask implements Runnable {

        public final LunarText.Task task;
        public boolean cancelled;

        public StartTask(LunarText.Task task) {
            this.task = task;
            this.cancelled = false;
        }

        @Override
        public boolean equals(Object obj) {
            if (super.equals(obj)) {
                return true;
            }

            // Compares against the bare task rather than another StartTask, so remove's
            // queued.equals(task) finds this wrapper for a given task.
            return obj == this.task;
        }

        @Override
        public void run() {
            // A wrapper whose cancelled flag was set before a worker reached it ends without
            // starting its task.
            if (this.cancelled) {
                return;
            }

            this.task.start();
        }
    }

    public static class TaskExecutor {

        public ThreadPoolExecutor executor;
        public LinkedBlockingQueue<Runnable> taskQueue;

        public TaskExecutor() {
            init();
        }

        public final void init() {
            this.taskQueue = new LinkedBlockingQueue<>();
            this.executor = ThreadPools.newThreadPool(3, taskQueue, "LauncherTask");
        }

        public void execute(LunarText.Task task) {
            this.executor.execute(new StartTask(task));
        }

        public void remove(LunarText.Task task) {
            // Only the first matching entry is removed. Iterating a LinkedBlockingQueue is weakly
            // consistent, so workers taking items during the scan cause no exception.
            for (Runnable queued : this.taskQueue) {
                if (queued.equals(task)) {
                    this.taskQueue.remove(queued);
                    break;
                }
            }
        }
    }

    public static TaskManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static final TaskManager INSTANCE;

        static {
            INSTANCE = new TaskManager();
            CallbackRegistry.getInstance().register(new TaskManagerCallback());
        }

        public static TaskManager getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void addTask(LunarText.Task task) {
        this.executor.execute(task);
    }
}
