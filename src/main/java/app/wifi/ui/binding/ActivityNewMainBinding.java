/*
 * Binds the main activity layout, which holds a root LinearLayout, a FrameLayout and three tabs;
 * each tab has a ConstraintLayout container, an icon and a label. inflate builds the view tree
 * from activity_new_main and passes the root to bind. bind looks up every required child by id. It
 * either returns a binding that holds all eleven views or throws an exception naming the first id
 * it could not find. Callers then reach the views through the public fields and use getRoot() as
 * the content view.
 */
package app.wifi.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.warmaawifi.mysmartwarmwifif.R;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainViewpager;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ImageView tab1Icon;

  @NonNull
  public final TextView tab1Tv;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final ImageView tab2Icon;

  @NonNull
  public final TextView tab2Tv;

  @NonNull
  public final ConstraintLayout tab3;

  @NonNull
  public final ImageView tab3Icon;

  @NonNull
  public final TextView tab3Tv;

  /**
   * Stores the views as given, with no checks of its own. bind is the path that makes sure each
   * view was actually found before this runs.
   */
  public ActivityNewMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mainViewpager,
      @NonNull ConstraintLayout tab1, @NonNull ImageView tab1Icon, @NonNull TextView tab1Tv,
      @NonNull ConstraintLayout tab2, @NonNull ImageView tab2Icon, @NonNull TextView tab2Tv,
      @NonNull ConstraintLayout tab3, @NonNull ImageView tab3Icon, @NonNull TextView tab3Tv) {
    this.rootView = rootView;
    this.mainViewpager = mainViewpager;
    this.tab1 = tab1;
    this.tab1Icon = tab1Icon;
    this.tab1Tv = tab1Tv;
    this.tab2 = tab2;
    this.tab2Icon = tab2Icon;
    this.tab2Tv = tab2Tv;
    this.tab3 = tab3;
    this.tab3Icon = tab3Icon;
    this.tab3Tv = tab3Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is the view bind expects. parent still supplies layout params. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a LinearLayout therefore fails with
      // a ClassCastException instead of the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;
      // Lookups run in a fixed order and stop at the first miss. If tab_1_tv and tab_3 were both
      // absent, only tab_1_tv would be reported.
      id = R.id.main_viewpager;
      FrameLayout mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.tab_1;
      ConstraintLayout tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_1_icon;
      ImageView tab1Icon = rootView.findViewById(id);
      if (tab1Icon == null) {
        break missingId;
      }

      id = R.id.tab_1_tv;
      TextView tab1Tv = rootView.findViewById(id);
      if (tab1Tv == null) {
        break missingId;
      }

      id = R.id.tab_2;
      ConstraintLayout tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_2_icon;
      ImageView tab2Icon = rootView.findViewById(id);
      if (tab2Icon == null) {
        break missingId;
      }

      id = R.id.tab_2_tv;
      TextView tab2Tv = rootView.findViewById(id);
      if (tab2Tv == null) {
        break missingId;
      }

      id = R.id.tab_3;
      ConstraintLayout tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_3_icon;
      ImageView tab3Icon = rootView.findViewById(id);
      if (tab3Icon == null) {
        break missingId;
      }

      id = R.id.tab_3_tv;
      TextView tab3Tv = rootView.findViewById(id);
      if (tab3Tv == null) {
        break missingId;
      }

      return new ActivityNewMainBinding(rootView_, mainViewpager, tab1,
          tab1Icon, tab1Tv, tab2, tab2Icon, tab2Tv, tab3, tab3Icon, tab3Tv);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
