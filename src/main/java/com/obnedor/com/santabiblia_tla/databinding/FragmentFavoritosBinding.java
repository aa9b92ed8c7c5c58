/*
 * Binds fragment_favoritos: a ConstraintLayout root with an AdView, a RecyclerView and five
 * optional LinearLayouts. The inflate overloads delegate to bind. bind requires the ad view and
 * the list, stores an absent LinearLayout as null, and then builds the object. favoriteFragment
 * and rootView end up as the same view.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obnedor.com.santabiblia_tla.R;

public final class FragmentFavoritosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewFavorite;

  /**
   * This field is the same object as rootView, obtained by casting in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout favoriteFragment;

  /**
   * This field and the next four LinearLayout fields are Nullable. bind stores their lookup
   * results without a check, so users must test each one for null.
   */
  @Nullable
  public final LinearLayout linearLayout12;

  @Nullable
  public final LinearLayout linearLayout13;

  @Nullable
  public final LinearLayout linearLayout14;

  @Nullable
  public final LinearLayout linearLayout15;

  @Nullable
  public final LinearLayout linearLayout16;

  @NonNull
  public final RecyclerView recyclerViewFavorites;

  private FragmentFavoritosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewFavorite, @NonNull ConstraintLayout favoriteFragment,
      @Nullable LinearLayout linearLayout12, @Nullable LinearLayout linearLayout13,
      @Nullable LinearLayout linearLayout14, @Nullable LinearLayout linearLayout15,
      @Nullable LinearLayout linearLayout16, @NonNull RecyclerView recyclerViewFavorites) {
    this.rootView = rootView;
    this.adViewFavorite = adViewFavorite;
    this.favoriteFragment = favoriteFragment;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.recyclerViewFavorites = recyclerViewFavorites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. The view is attached through addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favoritos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritosBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad_view_favorite;
      AdView adViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (adViewFavorite == null) {
        break missingId;
      }

      // The root holds this ID, and findChildViewById does not match the root itself, so a cast is
      // used instead. A root of another type fails here with ClassCastException before the
      // remaining lookups run.
      ConstraintLayout favoriteFragment = (ConstraintLayout) rootView;

      // These layouts are optional and may be absent.
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, R.id.linearLayout12);

      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, R.id.linearLayout13);

      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, R.id.linearLayout14);

      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, R.id.linearLayout15);

      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, R.id.linearLayout16);

      // The RecyclerView is checked after the optional lookups, so a missing RecyclerView is still
      // reported even when all the LinearLayouts were found.
      id = R.id.recyclerViewFavorites;
      RecyclerView recyclerViewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavorites == null) {
        break missingId;
      }

      return new FragmentFavoritosBinding((ConstraintLayout) rootView, adViewFavorite,
          favoriteFragment, linearLayout12, linearLayout13, linearLayout14, linearLayout15,
          linearLayout16, recyclerViewFavorites);
    }
    // Only the ad view ID or the RecyclerView ID can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
