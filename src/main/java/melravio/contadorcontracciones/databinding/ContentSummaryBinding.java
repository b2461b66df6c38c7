/*
 * Binds the content_summary layout. inflate builds the tree and forwards the root to bind, which
 * looks up fourteen views below it in a fixed order. bind turns the view under
 * layout_recomendation into a RecomendationLayoutBinding, and only then constructs the instance.
 * The result holds eight TextViews, a Button, a CardView, two FrameLayouts, a LinearLayout, the
 * nested binding and the root, all final and set once. If any lookup returns null, binding stops
 * at that id and a NullPointerException reports its resource name.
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

public final class ContentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final TextView contractionAverageDuration;

  @NonNull
  public final TextView contractionsNumTextView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final Button historyBt;

  @NonNull
  public final TextView lastContractionDuration;

  @NonNull
  public final TextView lastContractionInterval;

  @NonNull
  public final TextView lastHourAverageIntervalTextView;

  @NonNull
  public final TextView lastHourContractionAverageDurationTextView;

  @NonNull
  public final TextView lastHourContractionNumTextView;

  /**
   * Typed as the nested binding rather than View, so callers reach the inner layout's views
   * through it; the raw view itself is not stored here.
   */
  @NonNull
  public final RecomendationLayoutBinding layoutRecomendation;

  @NonNull
  public final LinearLayout summaryLayout;

  /**
   * Private, so the non-null guarantees rest on bind: each argument reaches here only after its
   * lookup returned a view.
   */
  private ContentSummaryBinding(@NonNull LinearLayout rootView, @NonNull CardView adContainer,
      @NonNull FrameLayout adPlaceholder, @NonNull TextView contractionAverageDuration,
      @NonNull TextView contractionsNumTextView, @NonNull TextView emptyTextView,
      @NonNull FrameLayout flAdplaceholder, @NonNull Button historyBt,
      @NonNull TextView lastContractionDuration, @NonNull TextView lastContractionInterval,
      @NonNull TextView lastHourAverageIntervalTextView,
      @NonNull TextView lastHourContractionAverageDurationTextView,
      @NonNull TextView lastHourContractionNumTextView,
      @NonNull RecomendationLayoutBinding layoutRecomendation, @NonNull LinearLayout summaryLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
    this.contractionAverageDuration = contractionAverageDuration;
    this.contractionsNumTextView = contractionsNumTextView;
    this.emptyTextView = emptyTextView;
    this.flAdplaceholder = flAdplaceholder;
    this.historyBt = historyBt;
    this.lastContractionDuration = lastContractionDuration;
    this.lastContractionInterval = lastContractionInterval;
    this.lastHourAverageIntervalTextView = lastHourAverageIntervalTextView;
    this.lastHourContractionAverageDurationTextView = lastHourContractionAverageDurationTextView;
    this.lastHourContractionNumTextView = lastHourContractionNumTextView;
    this.layoutRecomendation = layoutRecomendation;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, serves only to derive the root's layout params, because attachToRoot
    // is fixed at false. The following addView does the attaching, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a later break still knows which view failed. With
      // adContainer present and adPlaceholder missing, id holds R.id.adPlaceholder when the block
      // is left.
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

      id = R.id.contractionAverageDuration;
      TextView contractionAverageDuration = ViewBindings.findChildViewById(rootView, id);
      if (contractionAverageDuration == null) {
        break missingId;
      }

      id = R.id.contractionsNumTextView;
      TextView contractionsNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractionsNumTextView == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // fl_adplaceholder and adPlaceholder are distinct ids; both must be present, and each fills
      // its own field.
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

      id = R.id.lastContractionDuration;
      TextView lastContractionDuration = ViewBindings.findChildViewById(rootView, id);
      if (lastContractionDuration == null) {
        break missingId;
      }

      id = R.id.lastContractionInterval;
      TextView lastContractionInterval = ViewBindings.findChildViewById(rootView, id);
      if (lastContractionInterval == null) {
        break missingId;
      }

      id = R.id.lastHourAverageIntervalTextView;
      TextView lastHourAverageIntervalTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastHourAverageIntervalTextView == null) {
        break missingId;
      }

      id = R.id.lastHourContractionAverageDurationTextView;
      TextView lastHourContractionAverageDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastHourContractionAverageDurationTextView == null) {
        break missingId;
      }

      id = R.id.lastHourContractionNumTextView;
      TextView lastHourContractionNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastHourContractionNumTextView == null) {
        break missingId;
      }

      id = R.id.layout_recomendation;
      // Looked up as a plain View because only its id is checked here; its type and contents are
      // left to RecomendationLayoutBinding.bind.
      View layoutRecomendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecomendation == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so any exception it throws comes
      // before the check for summaryLayout.
      RecomendationLayoutBinding binding_layoutRecomendation = RecomendationLayoutBinding.bind(layoutRecomendation);

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, but it is cast only here, after all fourteen lookups, so
      // a wrong root type raises a ClassCastException instead of the missing-view message.
      return new ContentSummaryBinding((LinearLayout) rootView, adContainer, adPlaceholder,
          contractionAverageDuration, contractionsNumTextView, emptyTextView, flAdplaceholder,
          historyBt, lastContractionDuration, lastContractionInterval,
          lastHourAverageIntervalTextView, lastHourContractionAverageDurationTextView,
          lastHourContractionNumTextView, binding_layoutRecomendation, summaryLayout);
    }
    // The message joins a fixed prefix with the id's resource name; when only summaryLayout is
    // absent, for example, the name ends in id/summaryLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
