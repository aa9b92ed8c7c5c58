/*
 * Binds the detailed verse list screen: a ConstraintLayout root, a floating play button and a
 * RecyclerView of details. bind resolves the button, casts the root (which also fills
 * fragmentVerseDetailedList), then resolves the list. It returns a binding only when every lookup
 * succeeded. The inflate overloads load the layout and reuse bind, so both routes enforce the same
 * required views.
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

public final class FragmentVerseDetailedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingPlayButtonCategory;

  /**
   * This is the same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentVerseDetailedList;

  @NonNull
  public final RecyclerView recyclerviewDetail;

  private FragmentVerseDetailedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingPlayButtonCategory,
      @NonNull ConstraintLayout fragmentVerseDetailedList,
      @NonNull RecyclerView recyclerviewDetail) {
    this.rootView = rootView;
    this.floatingPlayButtonCategory = floatingPlayButtonCategory;
    this.fragmentVerseDetailedList = fragmentVerseDetailedList;
    this.recyclerviewDetail = recyclerviewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerseDetailedListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-resolved layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerseDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the LayoutParams come from the parent;
    // attachment happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verse_detailed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerseDetailedListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The button is looked up before the root is cast, so a missing button is reported first.
      id = R.id.floatingPlayButton_category;
      FloatingActionButton floatingPlayButtonCategory = ViewBindings.findChildViewById(rootView,
          id);
      if (floatingPlayButtonCategory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      ConstraintLayout fragmentVerseDetailedList = (ConstraintLayout) rootView;

      id = R.id.recyclerview_detail;
      RecyclerView recyclerviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDetail == null) {
        break missingId;
      }

      return new FragmentVerseDetailedListBinding((ConstraintLayout) rootView,
          floatingPlayButtonCategory, fragmentVerseDetailedList, recyclerviewDetail);
    }
    // If floatingPlayButton_category is missing, id still holds that id and the message ends with
    // ":id/floatingPlayButton_category".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
