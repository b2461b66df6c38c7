/*
 * Binds the contractions-counter activity layout to typed fields. inflate builds the view tree and
 * bind looks up the included content view and the toolbar by id, wraps the content in its own
 * binding, and passes all three to the private constructor. Callers get either a fully populated
 * object or an exception, so no public field is ever null. The root is cast to CoordinatorLayout,
 * so the layout's top element must be that type.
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

public final class ActivityContractionsCounterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentContractionsCounterBinding contractionsCounterContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityContractionsCounterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentContractionsCounterBinding contractionsCounterContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contractionsCounterContent = contractionsCounterContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractionsCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractionsCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout parameters for the root
    // while attachment is left to the next step. Because false makes inflate return the layout's
    // own root rather than the parent, bind receives the right view. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_contractions_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractionsCounterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.contractions_counter_content;
      View contractionsCounterContent = ViewBindings.findChildViewById(rootView, id);
      if (contractionsCounterContent == null) {
        break missingId;
      }
      // The included view is bound to its own binding before the toolbar is looked up, so if both
      // are absent the error names the content id.
      ContentContractionsCounterBinding binding_contractionsCounterContent = ContentContractionsCounterBinding.bind(contractionsCounterContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityContractionsCounterBinding((CoordinatorLayout) rootView,
          binding_contractionsCounterContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
