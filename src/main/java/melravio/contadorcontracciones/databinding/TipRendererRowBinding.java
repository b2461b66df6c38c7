/*
 * Exposes the views of one tip_renderer_row item, a CardView holding a title, a short text, an
 * image, a read-more button and a RelativeLayout, as typed final fields. The inflate overloads
 * create the view tree and pass it to bind. bind looks up the five children in a fixed order and
 * returns a binding only when all are found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

public final class TipRendererRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button readMoreBt;

  @NonNull
  public final TextView tipContentShort;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final RelativeLayout tipRowLayout;

  @NonNull
  public final TextView tipTitle;

  /**
   * Private constructor, so instances come only from bind, after all five views were found.
   */
  private TipRendererRowBinding(@NonNull CardView rootView, @NonNull Button readMoreBt,
      @NonNull TextView tipContentShort, @NonNull ImageView tipImage,
      @NonNull RelativeLayout tipRowLayout, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.readMoreBt = readMoreBt;
    this.tipContentShort = tipContentShort;
    this.tipImage = tipImage;
    this.tipRowLayout = tipRowLayout;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipRendererRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipRendererRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params while attaching stays off.
    // The addView below attaches instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tip_renderer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipRendererRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookups run in the order shown, and the first null aborts the rest, so a layout missing
    // several views reports only the earliest of them.
    missingId: {
      id = R.id.readMoreBt;
      Button readMoreBt = ViewBindings.findChildViewById(rootView, id);
      if (readMoreBt == null) {
        break missingId;
      }

      id = R.id.tipContentShort;
      TextView tipContentShort = ViewBindings.findChildViewById(rootView, id);
      if (tipContentShort == null) {
        break missingId;
      }

      id = R.id.tipImage;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tipRowLayout;
      RelativeLayout tipRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipRowLayout == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other top-level type throws ClassCastException at this
      // cast.
      return new TipRendererRowBinding((CardView) rootView, readMoreBt, tipContentShort, tipImage,
          tipRowLayout, tipTitle);
    }
    // For example, if readMoreBt is missing, id still equals R.id.readMoreBt because no later
    // lookup ran, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
