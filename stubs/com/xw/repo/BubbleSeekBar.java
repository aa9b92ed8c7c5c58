/*
 * Stand-in for BubbleSeekBar (com.xw.repo), which no registry here serves: a float seek bar on
 * AppCompat's SeekBar, in steps of 0.01 between the layout's app:bsb_min and app:bsb_max (0 and
 * 100 by default). Its listener hears each change, and the release of a drag.
 */
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.Arrays;

public class BubbleSeekBar extends AppCompatSeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private OnProgressChangedListener onProgressChangedListener;
    private final float min;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int minId = getResources().getIdentifier("bsb_min", "attr", context.getPackageName());
        int maxId = getResources().getIdentifier("bsb_max", "attr", context.getPackageName());
        int[] ids = {minId, maxId};
        Arrays.sort(ids);
        TypedArray range = context.obtainStyledAttributes(attrs, ids);
        min = range.getFloat(Arrays.binarySearch(ids, minId), 0f);
        setMax(Math.round((range.getFloat(Arrays.binarySearch(ids, maxId), 100f) - min) * 100));
        range.recycle();
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onProgressChangedListener == null) return;
                onProgressChangedListener.onProgressChanged(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat(), fromUser);
                if (!fromUser) {
                    onProgressChangedListener.getProgressOnFinally(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat(), false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onProgressChangedListener == null) return;
                onProgressChangedListener.getProgressOnActionUp(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat());
                onProgressChangedListener.getProgressOnFinally(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat(), true);
            }
        });
    }

    /**
     * Values are kept as whole hundredths above min, so the getProgress this class inherits gives
     * that raw count (5000 for 50.00 when min is 0), unlike the library's BubbleSeekBar, whose
     * getProgress gives the rounded value (50).
     */
    public float getProgressFloat() {
        return min + getProgress() / 100f;
    }

    public void setProgress(float progress) {
        setProgress(Math.round((progress - min) * 100));
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return onProgressChangedListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        onProgressChangedListener = listener;
    }
}
