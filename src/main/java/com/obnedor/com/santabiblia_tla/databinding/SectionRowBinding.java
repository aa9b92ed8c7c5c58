/*
 * Binds the section row layout, whose root is a ConstraintLayout holding a section label and a
 * nested RecyclerView. inflate builds R.layout.section_row and bind looks up the RecyclerView and
 * the TextView by id, storing them with the root in final fields. relativeLayout5 is the root
 * itself under a second name.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class SectionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final ConstraintLayout relativeLayout5;

  @NonNull
  public final TextView sectionLabel;

  private SectionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRecyclerView, @NonNull ConstraintLayout relativeLayout5,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
    this.relativeLayout5 = relativeLayout5;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      // The RecyclerView is looked up before the root is cast, so a missing item_recycler_view is
      // reported by name even if the root has the wrong type.
      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up, so relativeLayout5 and rootView always refer to the same view.
      ConstraintLayout relativeLayout5 = (ConstraintLayout) rootView;

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      return new SectionRowBinding((ConstraintLayout) rootView, itemRecyclerView, relativeLayout5,
          sectionLabel);
    }
    // Reached only through a break; id then holds item_recycler_view or section_label, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
