/*
 * Binds fragment_foot_note, whose LinearLayout root holds a top view, an OK button, an image and
 * two text views. The inflate overloads delegate to bind, which checks each child in order, reuses
 * the root as linearLayout4, and then constructs the object. Unlike the other bindings here,
 * getRoot returns a LinearLayout rather than a ConstraintLayout.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class FragmentFootNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name starts in upper case to match the layout ID ViewTop. It is typed as plain View,
   * so any view class with that ID satisfies the lookup.
   */
  @NonNull
  public final View ViewTop;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView imgTitle;

  /**
   * This field is the same object as rootView, which bind obtains by casting rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFootNote;

  private FragmentFootNoteBinding(@NonNull LinearLayout rootView, @NonNull View ViewTop,
      @NonNull Button buttonOk, @NonNull ImageView imgTitle, @NonNull LinearLayout linearLayout4,
      @NonNull TextView tvTitle, @NonNull TextView txtFootNote) {
    this.rootView = rootView;
    this.ViewTop = ViewTop;
    this.buttonOk = buttonOk;
    this.imgTitle = imgTitle;
    this.linearLayout4 = linearLayout4;
    this.tvTitle = tvTitle;
    this.txtFootNote = txtFootNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout parameters. Attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_foot_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootNoteBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ViewTop;
      View ViewTop = ViewBindings.findChildViewById(rootView, id);
      if (ViewTop == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      // The root carries this ID. The cast happens partway through the sequence, so a root that is
      // not a LinearLayout throws ClassCastException only after the first three lookups have
      // succeeded.
      LinearLayout linearLayout4 = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFootNote;
      TextView txtFootNote = ViewBindings.findChildViewById(rootView, id);
      if (txtFootNote == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and both casts yield the same object.
      return new FragmentFootNoteBinding((LinearLayout) rootView, ViewTop, buttonOk, imgTitle,
          linearLayout4, tvTitle, txtFootNote);
    }
    // The resulting message names the first ID that failed, in the order ViewTop, button_ok,
    // imgTitle, tv_title, txtFootNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
