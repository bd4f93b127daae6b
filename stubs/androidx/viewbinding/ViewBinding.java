package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx ViewBinding's interface (not served as a library here). */
public interface ViewBinding {
    View getRoot();
}
