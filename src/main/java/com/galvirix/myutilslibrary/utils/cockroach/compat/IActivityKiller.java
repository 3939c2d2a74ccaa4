/*
 * Contract for ending an activity at launch, pause, resume or stop, each given that stage's
 * Message.
 */
package com.galvirix.myutilslibrary.utils.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {


    void finishLaunchActivity(Message msg);

    void finishPauseActivity(Message msg);

    void finishResumeActivity(Message msg);

    void finishStopActivity(Message msg);

}
