/*
 * Holds typed references into an inflated category_row layout: a CardView root with an image, a
 * ConstraintLayout container and a title text. inflate builds the view and passes it to bind. bind
 * resolves each child by ID and throws NullPointerException naming the first ID it cannot find, so
 * a returned binding always has all four fields set.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class CategoryRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView txtTitulo;

  private CategoryRowBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull ImageView ivImage, @NonNull ConstraintLayout linearLayout2,
      @NonNull TextView txtTitulo) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivImage = ivImage;
    this.linearLayout2 = linearLayout2;
    this.txtTitulo = txtTitulo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the CardView root is what reaches bind; attachToParent is
    // handled by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before any child lookup
      // runs.
      CardView cv = (CardView) rootView;

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.txtTitulo;
      TextView txtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitulo == null) {
        break missingId;
      }

      return new CategoryRowBinding((CardView) rootView, cv, ivImage, linearLayout2, txtTitulo);
    }
    // id holds the last value assigned before the break, that is, the first child not found in the
    // order ivImage, linearLayout2, txtTitulo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
