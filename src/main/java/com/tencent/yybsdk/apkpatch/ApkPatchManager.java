/*
 * A single shared manager runs APK patch tasks on a small thread pool, keyed by task id.
 * startPatch wraps each task in a PatchWorker and holder, records it as running, and submits it.
 * When a task with the same id is still stopping, startPatch parks the new task instead. Workers
 * report back through onPatchStateChanged, which drops running entries on end, pause or cancel,
 * starts any parked task, and forwards selected states to the outside listener. init should run
 * before startPatch, because it creates the cleaner that every worker receives.
 */
package com.tencent.yybsdk.apkpatch;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.yybsdk.apkpatch.log.PatchLogger;
import com.tencent.yybsdk.apkpatch.model.PatchDetail;
import com.tencent.yybsdk.apkpatch.storage.cleanup.PatchCleaner;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class ApkPatchManager implements PatchListener
{
  private static final String logTag = "s";
  private static ApkPatchManager instance;
  private PatchCleaner cleaner;
  private Context context;
  private PatchListener listener;
  /**
   * These are tasks waiting for a same-id task to finish stopping; putIfAbsent keeps at most one
   * per id.
   */
  private final ConcurrentHashMap<String, PatchTask> pendingTasks = new ConcurrentHashMap();
  /**
   * Holders submitted to the pool, keyed by task id, live here until a reported state or a
   * rejected submission removes them.
   */
  private final ConcurrentHashMap<String, PatchTaskHolder> runningTasks = new ConcurrentHashMap();
  /**
   * The pool is built with 3 core threads, 3 maximum threads, a 30-second keep-alive and an
   * unbounded queue.
   */
  private PatchThreadPool threadPool = new PatchThreadPool(3, 3, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue());
  private PatchStore store = new PatchStore();

  private ApkPatchManager()
  {
  }

  public static ApkPatchManager getInstance()
  {
    if (instance == null)
    {
      instance = new ApkPatchManager();

      PatchLogger.debug(logTag, "this: " + instance);
    }
    return instance;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  public void setListener(PatchListener listener)
  {
    this.listener = listener;
  }

  public void startPatch(PatchTask task)
  {
    boolean accepted = false;

    if (task == null) {
      PatchLogger.error(logTag, "startPatch param task == null");
      return;
    }
    PatchLogger.debug(logTag, "startPatch called with param " + task.toString());

    PatchTaskHolder holder = this.runningTasks.get(task.getTaskId());

    if (holder != null) {
      // If a same-id task is running and not stopping, the new task is not accepted, and its
      // detail is closed below.
      if (!holder.stopping) {
        PatchLogger.warn(logTag, "Task has existed1");
      } else {
        PatchLogger.debug(logTag, "waiting last Task for stopping");
        // Stop is requested again, and the new task waits in pendingTasks until state 4 or 6
        // arrives for that id.
        getPatchDetail(task.getTaskId()).stop();
        this.pendingTasks.putIfAbsent(task.getTaskId(), task);
        accepted = true;
      }
    }
    else {
      PatchWorker worker = new PatchWorker(task, this, this.cleaner);

      PatchTaskHolder newHolder = new PatchTaskHolder(worker);
      // The holder is registered before execute, so getPatchDetail and state callbacks can find it
      // at once. On rejection it is removed and the listener is told state 8 with error -32.
      this.runningTasks.put(task.getTaskId(), newHolder);
      try {
        this.threadPool.execute(newHolder);
        accepted = true;
      } catch (RejectedExecutionException e) {
        PatchLogger.error(logTag, "mApkPatchThreadPool is full.");
        this.runningTasks.remove(task.getTaskId());
        this.listener.onPatchStateChanged(task, 8, -32, null);
      }
    }
    // a task that was neither started nor queued releases its patch detail
    if (accepted)
      return;
    try
    {
      task.detail.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPatchProgress(PatchTask task, int progress, int total) {
    if (this.listener != null)
      this.listener.onPatchProgress(task, progress, total);
  }

  @Override
  public void onPatchStateChanged(PatchTask task, int state, int errorCode, String errorMsg)
  {
    PatchLogger.debug(logTag, "onApkPatchState, state = " + state + " errorCode = " + errorCode + " errorMsg = " + errorMsg + "\n task = " + task.toString());

    PatchTask waitingTask = null;
    switch (state)
    {
    // The logs call states 7 and 8 the task end. They free the id and are forwarded only if a
    // listener is set.
    case 7:
    case 8:
      PatchLogger.info(logTag, "remove future task from mApkFutureTaskMap as the task end");
      this.runningTasks.remove(task.detail.getTaskId());
      if (this.listener == null)
        return;
      break;
    // The logs call states 4 and 6 pause or cancel. If a parked task exists for the id, it is
    // restarted instead of notifying the listener; otherwise the state is forwarded.
    case 4:
    case 6:
      PatchLogger.info(logTag, "remove future task from mApkFutureTaskMap as the task pause|cancel");
      this.runningTasks.remove(task.detail.getTaskId());
      waitingTask = this.pendingTasks.get(task.detail.getTaskId());
      if (waitingTask == null)
        break;
      PatchLogger.debug(logTag, "start a waiting task");
      this.pendingTasks.remove(task.detail.getTaskId());
      startPatch(waitingTask);
      return;
    // Every other state, including progress-style updates, is not forwarded from here.
    default:
      return;
    }
    this.listener.onPatchStateChanged(task, state, errorCode, errorMsg);
  }

  public void addPatchRecord(String record)
  {
    this.store.addRecord(record);
  }

  public void setLogOptions(boolean logEnabled, boolean debugEnabled) {
    PatchLogger.logEnabled = logEnabled;
    PatchLogger.debugEnabled = debugEnabled;
  }

  public Context getContext() {
    return this.context;
  }

  public void init(Context context) {
    setContext(context);
    // The store and cleaner are created from the context, and finished or expired tasks are
    // deleted at startup.
    this.store.init(this.context);
    this.cleaner = new PatchCleaner(this.context);

    boolean result = this.cleaner.deleteFinishedOrExpiredTasks();
    PatchLogger.debug(logTag, "delete finished or expired apk patch task, result = " + result);
  }

  public void removePatchRecord(String record) {
    this.store.removeRecord(record);
  }

  /**
   * This returns null for an empty id or an id with no running holder.
   */
  public PatchDetail getPatchDetail(String taskId) {
    PatchDetail detail = null;
    if (!TextUtils.isEmpty(taskId)) {
      PatchTaskHolder holder = this.runningTasks.get(taskId);
      if (holder != null) {
        detail = holder.worker.task.detail;
      }
    }
    return detail;
  }
}
