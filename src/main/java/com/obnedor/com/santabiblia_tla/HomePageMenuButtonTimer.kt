/*
 * A 3000 ms countdown that ticks every 200 ms, but whose tick and finish callbacks do nothing.
 */
package com.obnedor.com.santabiblia_tla

import android.os.CountDownTimer

public class HomePageMenuButtonTimer : CountDownTimer(3000, 200) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {

    }
}
