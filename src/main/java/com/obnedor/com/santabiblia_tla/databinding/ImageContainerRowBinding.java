/*
 * Binds a list-row layout made of a ConstraintLayout root and one ImageView. inflate loads the
 * row, usually against a parent, and defers to bind. bind finds the image by id and throws if it
 * is missing, so a row binding always carries a usable imgPicture.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class ImageContainerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPicture;

  private ImageContainerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPicture) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageContainerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageContainerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach set to false so the parent supplies the LayoutParams. Row
    // bindings inside a RecyclerView generally pass false here, because the list adds the views
    // itself; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.image_container_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageContainerRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // This is the only required child, so it is the only id that can appear in the error below.
      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after the image was found.
      return new ImageContainerRowBinding((ConstraintLayout) rootView, imgPicture);
    }
    // A missing image gives a message ending in ":id/imgPicture".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
