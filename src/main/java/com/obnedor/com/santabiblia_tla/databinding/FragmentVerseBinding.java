/*
 * Binds the verse reading screen: a ConstraintLayout root, a floating play button and a
 * RecyclerView for the verse content. bind looks up the button first and then the list, and builds
 * the binding only when both exist; the root itself also serves as the fragmentVerse field.
 * inflate loads the layout and defers to bind, so both entry points share one set of checks.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obnedor.com.santabiblia_tla.R;

public final class FragmentVerseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingPlayButton;

  /**
   * This is an alias of the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout fragmentVerse;

  @NonNull
  public final RecyclerView recyclerVerseContent;

  private FragmentVerseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingPlayButton,
      @NonNull ConstraintLayout fragmentVerse, @NonNull RecyclerView recyclerVerseContent) {
    this.rootView = rootView;
    this.floatingPlayButton = floatingPlayButton;
    this.fragmentVerse = fragmentVerse;
    this.recyclerVerseContent = recyclerVerseContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent supplies the LayoutParams; the
    // flag then decides attachment, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The button is resolved before the root cast, so a missing button is reported as a missing
      // view even if the root type is also wrong.
      id = R.id.floatingPlayButton;
      FloatingActionButton floatingPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingPlayButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout fragmentVerse = (ConstraintLayout) rootView;

      id = R.id.recycler_VerseContent;
      RecyclerView recyclerVerseContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVerseContent == null) {
        break missingId;
      }

      return new FragmentVerseBinding((ConstraintLayout) rootView, floatingPlayButton,
          fragmentVerse, recyclerVerseContent);
    }
    // For example, if recycler_VerseContent is missing, id still holds that id and the message
    // ends with ":id/recycler_VerseContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
