/*
 * Binds fragment_change_font, a ConstraintLayout root holding seven image views, three linear
 * layouts and two seek bars. Both inflate overloads end in bind. bind takes the root by cast, then
 * searches for each of the twelve children in a fixed order, throwing with the resource name of
 * the first one absent. The root is stored twice, as rootView for getRoot and as the public
 * frameLayout field.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class FragmentChangeFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root ConstraintLayout itself, the same object getRoot returns, not a child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView111;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Both seek bars are looked up last, so a layout missing one of them has already passed every
   * image and linear-layout check.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar1;

  /**
   * Private; bind is the only caller and passes the same root for both rootView and frameLayout.
   */
  private FragmentChangeFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView imageView11,
      @NonNull ImageView imageView111, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull SeekBar seekBar, @NonNull SeekBar seekBar1) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView11 = imageView11;
    this.imageView111 = imageView111;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.seekBar = seekBar;
    this.seekBar1 = seekBar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout's root even when parent is given; parent then
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_change_font, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast before the id checks, so a root that is not a ConstraintLayout throws
      // ClassCastException at once and is never reported as a missing id.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      // The id is recorded before each search so that a break leaves it naming the absent view.
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView111;
      ImageView imageView111 = ViewBindings.findChildViewById(rootView, id);
      if (imageView111 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      // This is the last check; passing it means all twelve children exist.
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts give the same object as frameLayout.
      return new FragmentChangeFontBinding((ConstraintLayout) rootView, frameLayout, imageView11,
          imageView111, imageView4, imageView5, imageView7, imageView8, imageView9, linearLayout5,
          linearLayout7, linearLayout8, seekBar, seekBar1);
    }
    // The resource name takes the form package:id/entry, for example
    // com.obnedor.com.santabiblia_tla:id/seekBar1.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so only one id appears in the message even if several
    // are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
