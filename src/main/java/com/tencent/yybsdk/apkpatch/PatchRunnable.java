/*
 * Runs one PatchWorker's task with its PatchRecord on a pool thread. It catches and prints any
 * Exception so the exception never leaves run.
 */
package com.tencent.yybsdk.apkpatch;

class PatchRunnable implements Runnable
{
  final PatchWorker worker;
  private PatchRecord record;

  PatchRunnable(PatchWorker worker, PatchRecord record)
  {
    this.worker = worker;
    this.record = record;
  }

  public void run()
  {
    try
    {
      worker.startTask(this.record);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
