/*
 * Connects the contractions-history activity layout to typed fields. Both inflate overloads
 * inflate the layout and pass the result to bind, which finds the included history content view
 * and the toolbar by id, wraps the content in its nested binding, and stores them with the root. A
 * returned binding always has every field set; a missing view ends in a NullPointerException
 * naming its resource id instead.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

public final class ActivityContractionsHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentContractionsHistoryBinding contractionsHistoryContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityContractionsHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentContractionsHistoryBinding contractionsHistoryContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contractionsHistoryContent = contractionsHistoryContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches, leaving the caller to
    // add the root to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so bind always works on the detached root. Setting
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_contractions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractionsHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.contractions_history_content;
      View contractionsHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (contractionsHistoryContent == null) {
        break missingId;
      }
      ContentContractionsHistoryBinding binding_contractionsHistoryContent = ContentContractionsHistoryBinding.bind(contractionsHistoryContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new ActivityContractionsHistoryBinding((CoordinatorLayout) rootView,
          binding_contractionsHistoryContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
