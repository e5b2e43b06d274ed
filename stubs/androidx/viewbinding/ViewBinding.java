// Stand-in for androidx.databinding:viewbinding, which Android's build tools bring and no registry here
// serves: the interface that the checked-in binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
