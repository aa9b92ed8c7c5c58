/*
 * Binds the verse search screen to typed fields: a ConstraintLayout root with a SearchView, three
 * radio buttons, a result RecyclerView and a LinearLayout. The inflate overloads load the layout
 * and hand the view to bind. bind resolves each of the six children by id in a fixed order and
 * throws on the first one that is missing. Once built, every field is final and non-null, so
 * callers use the widgets directly with no further lookups.
 */
package com.obnedor.com.santabiblia_tla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnedor.com.santabiblia_tla.R;

public final class FragmentSearchVerseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RadioButton rdbCualquierPalabra;

  @NonNull
  public final RadioButton rdbExacta;

  @NonNull
  public final RadioButton rdbTodasPalabras;

  @NonNull
  public final RecyclerView recyclerViewResult;

  @NonNull
  public final SearchView searchTerm;

  private FragmentSearchVerseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull RadioButton rdbCualquierPalabra,
      @NonNull RadioButton rdbExacta, @NonNull RadioButton rdbTodasPalabras,
      @NonNull RecyclerView recyclerViewResult, @NonNull SearchView searchTerm) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.rdbCualquierPalabra = rdbCualquierPalabra;
    this.rdbExacta = rdbExacta;
    this.rdbTodasPalabras = rdbTodasPalabras;
    this.recyclerViewResult = recyclerViewResult;
    this.searchTerm = searchTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added below. This keeps the
    // LayoutParams derived from the parent while still honouring attachToParent. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_search_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVerseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookups run in this order, so if both linearLayout3 and search_term are missing, the
      // error names only linearLayout3.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rdbCualquierPalabra;
      RadioButton rdbCualquierPalabra = ViewBindings.findChildViewById(rootView, id);
      if (rdbCualquierPalabra == null) {
        break missingId;
      }

      id = R.id.rdbExacta;
      RadioButton rdbExacta = ViewBindings.findChildViewById(rootView, id);
      if (rdbExacta == null) {
        break missingId;
      }

      id = R.id.rdbTodasPalabras;
      RadioButton rdbTodasPalabras = ViewBindings.findChildViewById(rootView, id);
      if (rdbTodasPalabras == null) {
        break missingId;
      }

      id = R.id.recyclerView_Result;
      RecyclerView recyclerViewResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResult == null) {
        break missingId;
      }

      id = R.id.search_term;
      SearchView searchTerm = ViewBindings.findChildViewById(rootView, id);
      if (searchTerm == null) {
        break missingId;
      }

      // This line is reached only when all six lookups found a view. The root must be a
      // ConstraintLayout, or this cast throws.
      return new FragmentSearchVerseBinding((ConstraintLayout) rootView, linearLayout3,
          rdbCualquierPalabra, rdbExacta, rdbTodasPalabras, recyclerViewResult, searchTerm);
    }
    // getResourceName returns the package:type/entry form, so a missing SearchView gives a message
    // ending in ":id/search_term".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
