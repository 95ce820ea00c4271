package com.solneto.mingxiang;

import android.app.AlertDialog;
import android.view.View;

import com.xiwei.hesleep.R;

import unnamed.PlayTimer;

/**
 * Tapping the timer label offers the sleep timer's durations while no timer runs, and starts the
 * one chosen; while a timer runs, the tap cancels it.
 */
final class TimerCancelClickListener implements View.OnClickListener {
   public static final TimerCancelClickListener INSTANCE = new TimerCancelClickListener();

   @Override
   public final void onClick(View it) {
      if (!PlayTimer.INSTANCE.isRunning()) {
         int[] minutes = it.getResources().getIntArray(R.array.timer_minutes);
         new AlertDialog.Builder(it.getContext()).setTitle(R.string.timer_setting)
               .setItems(R.array.timer_durations, (dialog, which) -> PlayTimer.INSTANCE.start(minutes[which] * 60L))
               .show();
         return;
      }
      PlayTimer.INSTANCE.cancel();
   }
}
