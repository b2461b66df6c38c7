/*
 * Binds the content_main layout. inflate creates the tree, optionally attaches it to a parent and
 * calls bind, which collects thirteen views and wraps them with the root. Twelve of those views
 * are looked up, but contentMain is not: it is the root cast to LinearLayout, so getRoot and
 * contentMain return the same object. The lookups run in a fixed order, and the first absent id
 * ends binding with a NullPointerException that names that id.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final FrameLayout adPlaceholder;

  /**
   * Refers to the same object as rootView, since bind assigns it from the cast root rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final Button contractionsCounterBt;

  @NonNull
  public final LinearLayout contractionsCounterLayout;

  @NonNull
  public final TextView contractionsCounterSubtitle;

  @NonNull
  public final Button contractionsSummaryBt;

  @NonNull
  public final LinearLayout contractionsSummaryLayout;

  @NonNull
  public final TextView contractionsSummarySubtitle;

  /**
   * A separate field from adPlaceholder: the two come from the distinct ids fl_adplaceholder and
   * adPlaceholder, and each must be present.
   */
  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final Button tipsBt;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tipsSubtitle;

  /**
   * Only bind calls this, passing the cast root twice, once as rootView and once as contentMain.
   */
  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull CardView adContainer,
      @NonNull FrameLayout adPlaceholder, @NonNull LinearLayout contentMain,
      @NonNull Button contractionsCounterBt, @NonNull LinearLayout contractionsCounterLayout,
      @NonNull TextView contractionsCounterSubtitle, @NonNull Button contractionsSummaryBt,
      @NonNull LinearLayout contractionsSummaryLayout, @NonNull TextView contractionsSummarySubtitle,
      @NonNull FrameLayout flAdplaceholder, @NonNull Button tipsBt,
      @NonNull LinearLayout tipsLayout, @NonNull TextView tipsSubtitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
    this.contentMain = contentMain;
    this.contractionsCounterBt = contractionsCounterBt;
    this.contractionsCounterLayout = contractionsCounterLayout;
    this.contractionsCounterSubtitle = contractionsCounterSubtitle;
    this.contractionsSummaryBt = contractionsSummaryBt;
    this.contractionsSummaryLayout = contractionsSummaryLayout;
    this.contractionsSummarySubtitle = contractionsSummarySubtitle;
    this.flAdplaceholder = flAdplaceholder;
    this.tipsBt = tipsBt;
    this.tipsLayout = tipsLayout;
    this.tipsSubtitle = tipsSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root. Attaching is
    // done below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.adContainer;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adPlaceholder;
      FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView and would not return the root itself. A root that is not a LinearLayout fails
      // here with a ClassCastException, before any later lookup.
      LinearLayout contentMain = (LinearLayout) rootView;

      // The search order continues from here. If tipsBt and tipsLayout were both absent, id would
      // hold R.id.tipsBt at the break, and only that name would be reported.
      id = R.id.contractionsCounterBt;
      Button contractionsCounterBt = ViewBindings.findChildViewById(rootView, id);
      if (contractionsCounterBt == null) {
        break missingId;
      }

      id = R.id.contractionsCounterLayout;
      LinearLayout contractionsCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractionsCounterLayout == null) {
        break missingId;
      }

      id = R.id.contractionsCounterSubtitle;
      TextView contractionsCounterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contractionsCounterSubtitle == null) {
        break missingId;
      }

      id = R.id.contractionsSummaryBt;
      Button contractionsSummaryBt = ViewBindings.findChildViewById(rootView, id);
      if (contractionsSummaryBt == null) {
        break missingId;
      }

      id = R.id.contractionsSummaryLayout;
      LinearLayout contractionsSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractionsSummaryLayout == null) {
        break missingId;
      }

      id = R.id.contractionsSummarySubtitle;
      TextView contractionsSummarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contractionsSummarySubtitle == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.tipsBt;
      Button tipsBt = ViewBindings.findChildViewById(rootView, id);
      if (tipsBt == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tipsSubtitle;
      TextView tipsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsSubtitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it already passed the same cast above,
      // so this one cannot fail.
      return new ContentMainBinding((LinearLayout) rootView, adContainer, adPlaceholder, contentMain,
          contractionsCounterBt, contractionsCounterLayout, contractionsCounterSubtitle,
          contractionsSummaryBt, contractionsSummaryLayout, contractionsSummarySubtitle,
          flAdplaceholder, tipsBt, tipsLayout, tipsSubtitle);
    }
    // This line is reached only through a break, so id is always the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
