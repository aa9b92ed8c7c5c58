/*
 * Binds fragment_daily_verse_list, a ConstraintLayout root holding an AdView and a RecyclerView,
 * and exposes both together with the root. The inflate overloads delegate to bind, which checks
 * the two children in order and then builds the object.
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

import com.google.android.gms.ads.AdView;
import com.obnedor.com.santabiblia_tla.R;

public final class FragmentDailyVerseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewDailyverse;

  /**
   * This field refers to the same object as rootView, made public because rootView itself is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout dailyListFragment;

  @NonNull
  public final RecyclerView recyclerViewDailyVerse;

  private FragmentDailyVerseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewDailyverse, @NonNull ConstraintLayout dailyListFragment,
      @NonNull RecyclerView recyclerViewDailyVerse) {
    this.rootView = rootView;
    this.adViewDailyverse = adViewDailyverse;
    this.dailyListFragment = dailyListFragment;
    this.recyclerViewDailyVerse = recyclerViewDailyVerse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyVerseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyVerseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_daily_verse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyVerseListBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad_view_dailyverse;
      AdView adViewDailyverse = ViewBindings.findChildViewById(rootView, id);
      if (adViewDailyverse == null) {
        break missingId;
      }

      // The root itself carries this ID, and findChildViewById looks only below the root, so the
      // root is taken by casting rather than searched for. No null check is needed because
      // rootView is non-null.
      ConstraintLayout dailyListFragment = (ConstraintLayout) rootView;

      id = R.id.recyclerViewDailyVerse;
      RecyclerView recyclerViewDailyVerse = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDailyVerse == null) {
        break missingId;
      }

      return new FragmentDailyVerseListBinding((ConstraintLayout) rootView, adViewDailyverse,
          dailyListFragment, recyclerViewDailyVerse);
    }
    // id here is either the ad view ID or the RecyclerView ID, the only two lookups that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
