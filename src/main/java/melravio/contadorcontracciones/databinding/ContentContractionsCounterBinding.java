/*
 * Binds the content_contractions_counter layout to typed fields. inflate creates the tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up twelve views below
 * the root in a fixed order and hands the view found under layout_recomendation to
 * RecomendationLayoutBinding.bind. Only when every lookup succeeds does it build the instance
 * through the private constructor. Because that constructor is reachable only from bind, every
 * public field of a returned object refers to a view that was found.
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

public final class ContentContractionsCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final Button breakWatersBt;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final Button historyBt;

  @NonNull
  public final TextView lastContractionTextView;

  /**
   * Holds a binding for the nested layout rather than a raw view; RecomendationLayoutBinding.bind
   * builds it from the view with id layout_recomendation.
   */
  @NonNull
  public final RecomendationLayoutBinding layoutRecomendation;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final Button startContractionBt;

  private ContentContractionsCounterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView adContainer, @NonNull FrameLayout adPlaceholder,
      @NonNull Button breakWatersBt, @NonNull LinearLayout contentMain,
      @NonNull LinearLayout counterLayout, @NonNull FrameLayout flAdplaceholder,
      @NonNull Button historyBt, @NonNull TextView lastContractionTextView,
      @NonNull RecomendationLayoutBinding layoutRecomendation, @NonNull TextView minutes,
      @NonNull TextView seconds, @NonNull Button startContractionBt) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
    this.breakWatersBt = breakWatersBt;
    this.contentMain = contentMain;
    this.counterLayout = counterLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.historyBt = historyBt;
    this.lastContractionTextView = lastContractionTextView;
    this.layoutRecomendation = layoutRecomendation;
    this.minutes = minutes;
    this.seconds = seconds;
    this.startContractionBt = startContractionBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentContractionsCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentContractionsCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root itself and not the parent. The root is added by hand just below, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.content_contractions_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentContractionsCounterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The lookups run in this order, and the first null stops the search. If both adContainer
      // and minutes were absent, only adContainer's resource name would be reported.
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

      id = R.id.breakWatersBt;
      Button breakWatersBt = ViewBindings.findChildViewById(rootView, id);
      if (breakWatersBt == null) {
        break missingId;
      }

      id = R.id.content_main;
      // content_main is searched for among the root's descendants, so here it must sit below the
      // root and cannot be the root itself.
      LinearLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.historyBt;
      Button historyBt = ViewBindings.findChildViewById(rootView, id);
      if (historyBt == null) {
        break missingId;
      }

      id = R.id.lastContractionTextView;
      TextView lastContractionTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastContractionTextView == null) {
        break missingId;
      }

      id = R.id.layout_recomendation;
      View layoutRecomendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecomendation == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of the checks for minutes, seconds and startContractionBt.
      RecomendationLayoutBinding binding_layoutRecomendation = RecomendationLayoutBinding.bind(layoutRecomendation);

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.startContractionBt;
      Button startContractionBt = ViewBindings.findChildViewById(rootView, id);
      if (startContractionBt == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type fails here with
      // a ClassCastException, after all lookups have passed.
      return new ContentContractionsCounterBinding((LinearLayout) rootView, adContainer,
          adPlaceholder, breakWatersBt, contentMain, counterLayout, flAdplaceholder, historyBt,
          lastContractionTextView, binding_layoutRecomendation, minutes, seconds, startContractionBt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
