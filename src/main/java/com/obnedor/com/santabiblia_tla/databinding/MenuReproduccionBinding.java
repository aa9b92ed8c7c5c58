/*
 * Binds the playback menu: a CardView root with previous and next image buttons, a floating
 * play/pause button, a progress bar and a divider. inflate loads the layout and passes it to bind.
 * bind casts the root, which also fills cvMenuReproduccion, then resolves the five children in a
 * fixed order and throws on the first one missing. A returned binding therefore has all six fields
 * non-null.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obnedor.com.santabiblia_tla.R;

public final class MenuReproduccionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final CardView cvMenuReproduccion;

  /**
   * It is typed as a plain View because only its presence and id are checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final FloatingActionButton playPauseButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ProgressBar progressBarReader;

  private MenuReproduccionBinding(@NonNull CardView rootView,
      @NonNull CardView cvMenuReproduccion, @NonNull View divider,
      @NonNull ImageButton nextButton, @NonNull FloatingActionButton playPauseButton,
      @NonNull ImageButton previousButton, @NonNull ProgressBar progressBarReader) {
    this.rootView = rootView;
    this.cvMenuReproduccion = cvMenuReproduccion;
    this.divider = divider;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.progressBarReader = progressBarReader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuReproduccionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the card without parent-resolved layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReproduccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent supplies the LayoutParams;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_reproduccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReproduccionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root must be a CardView; this cast runs before any lookup, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      CardView cvMenuReproduccion = (CardView) rootView;

      // The lookup order is divider, next, play/pause, previous, progress bar. If both divider and
      // progressBarReader are missing, only divider is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      FloatingActionButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.progressBarReader;
      ProgressBar progressBarReader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReader == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeeded.
      return new MenuReproduccionBinding((CardView) rootView, cvMenuReproduccion, divider,
          nextButton, playPauseButton, previousButton, progressBarReader);
    }
    // For example, a missing progress bar gives a message ending in ":id/progressBarReader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
