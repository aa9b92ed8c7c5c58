package com.obnedor.com.santabiblia_tla.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The screen state that an activity shares with its fragments, dialogs and adapters: each obtains
 * it from the activity, sets a value and observes the others. A value is delivered to observers
 * only once it has been set.
 */
public class ShareViewModel extends ViewModel {
    private final MutableLiveData<Boolean> statusRead = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showHideFloatingButton = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shrinkFloatingButton = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionModeStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> touchVerse = new MutableLiveData<>();
    private final MutableLiveData<Boolean> darkMode = new MutableLiveData<>();
    private final MutableLiveData<Boolean> touchScroll = new MutableLiveData<>();
    private final MutableLiveData<Integer> progressBarPosition = new MutableLiveData<>();
    private final MutableLiveData<Integer> color = new MutableLiveData<>();
    private final MutableLiveData<Integer> textSize = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedImage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> downloadStatus = new MutableLiveData<>();

    /** Whether the verses are being read aloud. */
    public LiveData<Boolean> getStatusRead() {
        return statusRead;
    }

    public void setStatusRead(Boolean reading) {
        statusRead.setValue(reading);
    }

    /** Whether the reader's floating buttons show. */
    public LiveData<Boolean> getShowHideFloatingButton() {
        return showHideFloatingButton;
    }

    public void setShowHideFloatingButton(Boolean show) {
        showHideFloatingButton.setValue(show);
    }

    /** Whether the reader's action button shrinks and its speed dial closes. */
    public LiveData<Boolean> getShrinkFloatingButton() {
        return shrinkFloatingButton;
    }

    public void setShrinkFloatingButton(Boolean shrink) {
        shrinkFloatingButton.setValue(shrink);
    }

    /** Set when a verse action is done, so the verse selection ends. */
    public LiveData<Boolean> getActionModeStatus() {
        return actionModeStatus;
    }

    public void setActionModeStatus(Boolean done) {
        actionModeStatus.setValue(done);
    }

    /** Whether a verse was touched. */
    public LiveData<Boolean> getTouchVerse() {
        return touchVerse;
    }

    public void setTouchVerse(Boolean touched) {
        touchVerse.setValue(touched);
    }

    public LiveData<Boolean> getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(Boolean dark) {
        darkMode.setValue(dark);
    }

    /** Whether the verse list is being scrolled. */
    public LiveData<Boolean> getTouchScroll() {
        return touchScroll;
    }

    public void setTouchScroll(Boolean scrolling) {
        touchScroll.setValue(scrolling);
    }

    /** The verse being read aloud, for the progress bar. */
    public LiveData<Integer> getProgressBarPosition() {
        return progressBarPosition;
    }

    public void setProgressBarPosition(Integer position) {
        progressBarPosition.setValue(position);
    }

    /** The reader's background colour. */
    public LiveData<Integer> getColor() {
        return color;
    }

    public void setColor(Integer backgroundColor) {
        color.setValue(backgroundColor);
    }

    public LiveData<Integer> getTextSize() {
        return textSize;
    }

    public void setTextSize(Integer size) {
        textSize.setValue(size);
    }

    /** The picture chosen to share a verse on. */
    public LiveData<Integer> getSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(Integer image) {
        selectedImage.setValue(image);
    }

    /** True once a Bible download has finished (or was already there). */
    public LiveData<Boolean> getDownloadStatus() {
        return downloadStatus;
    }

    public Boolean getDownloadComplete() {
        return downloadStatus.getValue();
    }

    public void setDownloadComplete(Boolean complete) {
        downloadStatus.setValue(complete);
    }
}
