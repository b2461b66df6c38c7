/*
 * Binds the tip-detail activity layout to typed views: a Material app bar, a header image, a
 * nested binding for the included tip content, a toolbar, and a collapsing toolbar layout. bind
 * resolves them in that order and halts at the first missing id, and only then calls the private
 * constructor, so every public field of a returned binding is non-null. The inflate overloads
 * inflate the layout and defer to bind.
 */
package melravio.contadorcontracciones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melravio.contadorcontracciones.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityTipDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ContentTipDetailBinding tipDetailContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityTipDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView headerImage,
      @NonNull ContentTipDetailBinding tipDetailContent, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerImage = headerImage;
    this.tipDetailContent = tipDetailContent;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent generate layout parameters for
    // the root. The explicit addView afterwards needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_tip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.tip_detail_content;
      View tipDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tipDetailContent == null) {
        break missingId;
      }
      // Content is bound before the toolbar and the toolbar layout are checked, so a layout
      // missing all three reports the content id.
      ContentTipDetailBinding binding_tipDetailContent = ContentTipDetailBinding.bind(tipDetailContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // AppBarLayout and CollapsingToolbarLayout come from the Material Components library, which
      // must be present for this layout to inflate.
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityTipDetailBinding((CoordinatorLayout) rootView, appBar, headerImage,
          binding_tipDetailContent, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
