package com.torbero.manager.app.util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** A short vibration as feedback for a tap. */
fun triggerVibration(context: Context) {
    val vibrator = context.getSystemService(Vibrator::class.java) ?: return
    if (vibrator.hasVibrator()) {
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
