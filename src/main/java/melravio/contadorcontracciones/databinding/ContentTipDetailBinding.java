/*
 * Binds the views of the content_tip_detail layout to typed fields so callers can reach them
 * without their own lookups. Both inflate overloads end in bind. bind looks up the ad placeholder,
 * the two description texts and the image under the root, in that order, and builds the binding
 * only when all four are found. The first one missing stops the search and is reported as a
 * NullPointerException naming its resource.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

public final class ContentTipDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView tipDescription1;

  @NonNull
  public final TextView tipDescription2;

  @NonNull
  public final ImageView tipImage;

  private ContentTipDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull TextView tipDescription1,
      @NonNull TextView tipDescription2, @NonNull ImageView tipImage) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.tipDescription1 = tipDescription1;
    this.tipDescription2 = tipDescription2;
    this.tipImage = tipImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ContentTipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size layout params for it. Attaching is left
    // to the next step, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.content_tip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTipDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.tipDescription1;
      TextView tipDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tipDescription1 == null) {
        break missingId;
      }

      id = R.id.tipDescription2;
      TextView tipDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tipDescription2 == null) {
        break missingId;
      }

      id = R.id.tipImage;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a NestedScrollView. Any other root type
      // throws ClassCastException here, even after every child lookup succeeded.
      return new ContentTipDetailBinding((NestedScrollView) rootView, flAdplaceholder,
          tipDescription1, tipDescription2, tipImage);
    }
    // Reached only by a break, so id still holds the first lookup that failed. For example, a
    // missing tipDescription2 puts the resource name of R.id.tipDescription2, in
    // package:type/entry form, into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
