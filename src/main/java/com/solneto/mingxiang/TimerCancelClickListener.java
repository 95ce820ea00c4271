package com.solneto.mingxiang;

import android.view.View;

import unnamed.PlayTimer;

/**
 * Tapping the timer label cancels the shared play timer.
 */
final class TimerCancelClickListener implements View.OnClickListener {
   public static final TimerCancelClickListener INSTANCE = new TimerCancelClickListener();

   @Override
   public final void onClick(View it) {
      PlayTimer.INSTANCE.cancel();
   }
}
