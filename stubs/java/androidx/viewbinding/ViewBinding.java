// Stand-in for AndroidX View Binding's ViewBinding (androidx.databinding:viewbinding is not served):
// what every generated *Binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
