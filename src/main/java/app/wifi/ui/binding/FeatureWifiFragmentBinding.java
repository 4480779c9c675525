/*
 * Binds the Wi-Fi feature screen layout, which has a ConstraintLayout root and thirty-one required
 * child views. Among them are labels, linear containers, two RecyclerViews, a Lottie animation
 * view, a NestedScrollView and a SmartRefreshLayout. inflate creates the tree from
 * feature_wifi_fragment and hands the root to bind. bind finds each child by id in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first missing id. The
 * constructor receives every view that was found but keeps only twenty-seven of them in public
 * fields, and the root is exposed through getRoot().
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.warmaawifi.mysmartwarmwifif.R;

/**
 * Instances are immutable once built. Every field is final and set exactly once in the
 * constructor.
 */
public final class FeatureWifiFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView averSpTx;

  @NonNull
  public final LinearLayout connectLy;

  @NonNull
  public final ConstraintLayout fab;

  @NonNull
  public final TextView itemHomeFreeWifiSsid1;

  @NonNull
  public final TextView maxSpTx;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout showPsLy1;

  @NonNull
  public final TextView testSpeed1;

  @NonNull
  public final TextView testSpeed2;

  @NonNull
  public final TextView tx11;

  @NonNull
  public final TextView tx21;

  @NonNull
  public final TextView tx31;

  @NonNull
  public final TextView tx41;

  @NonNull
  public final TextView tx51;

  @NonNull
  public final TextView tx61;

  @NonNull
  public final TextView wifiHomeFreeWifiListTitle;

  @NonNull
  public final RecyclerView wifiHomeFreeWifiRv;

  @NonNull
  public final LinearLayout wifiHomeLayoutNoFreeWifi;

  @NonNull
  public final ConstraintLayout wifiHomeLayoutNoLocation;

  @NonNull
  public final LinearLayout wifiHomeLayoutWifiDisable;

  @NonNull
  public final TextView wifiHomeOpenLocationTv;

  @NonNull
  public final TextView wifiHomeOpenWifiTv;

  @NonNull
  public final RecyclerView wifiHomePasswordWifiRv;

  @NonNull
  public final LottieAnimationView wifiHomeScanAnimationView;

  @NonNull
  public final NestedScrollView wifiHomeWifiList;

  /**
   * This field's type comes from the SmartRefreshLayout library. The layout must declare that
   * class, or a subclass, under wifi_home_wifi_refresh_layout, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout wifiHomeWifiRefreshLayout;

  /**
   * Takes thirty-two views but stores twenty-seven. bar, clContent, img1, refreshTv and tv1 are
   * accepted but kept in no field, so code that needs them has to look them up on getRoot()
   * itself.
   */
  public FeatureWifiFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averSpTx, @NonNull FrameLayout bar, @NonNull ConstraintLayout clContent,
      @NonNull LinearLayout connectLy, @NonNull ConstraintLayout fab, @NonNull ImageView img1,
      @NonNull TextView itemHomeFreeWifiSsid1, @NonNull TextView maxSpTx,
      @NonNull TextView refreshTv, @NonNull LinearLayout setting, @NonNull LinearLayout showPsLy1,
      @NonNull TextView testSpeed1, @NonNull TextView testSpeed2, @NonNull TextView tv1,
      @NonNull TextView tx11, @NonNull TextView tx21, @NonNull TextView tx31, @NonNull TextView tx41,
      @NonNull TextView tx51, @NonNull TextView tx61, @NonNull TextView wifiHomeFreeWifiListTitle,
      @NonNull RecyclerView wifiHomeFreeWifiRv, @NonNull LinearLayout wifiHomeLayoutNoFreeWifi,
      @NonNull ConstraintLayout wifiHomeLayoutNoLocation,
      @NonNull LinearLayout wifiHomeLayoutWifiDisable, @NonNull TextView wifiHomeOpenLocationTv,
      @NonNull TextView wifiHomeOpenWifiTv, @NonNull RecyclerView wifiHomePasswordWifiRv,
      @NonNull LottieAnimationView wifiHomeScanAnimationView,
      @NonNull NestedScrollView wifiHomeWifiList,
      @NonNull SmartRefreshLayout wifiHomeWifiRefreshLayout) {
    // The assignments mirror the field list. Because every field is final, leaving one out stops
    // compilation.
    this.rootView = rootView;
    this.averSpTx = averSpTx;
    this.connectLy = connectLy;
    this.fab = fab;
    this.itemHomeFreeWifiSsid1 = itemHomeFreeWifiSsid1;
    this.maxSpTx = maxSpTx;
    this.setting = setting;
    this.showPsLy1 = showPsLy1;
    this.testSpeed1 = testSpeed1;
    this.testSpeed2 = testSpeed2;
    this.tx11 = tx11;
    this.tx21 = tx21;
    this.tx31 = tx31;
    this.tx41 = tx41;
    this.tx51 = tx51;
    this.tx61 = tx61;
    this.wifiHomeFreeWifiListTitle = wifiHomeFreeWifiListTitle;
    this.wifiHomeFreeWifiRv = wifiHomeFreeWifiRv;
    this.wifiHomeLayoutNoFreeWifi = wifiHomeLayoutNoFreeWifi;
    this.wifiHomeLayoutNoLocation = wifiHomeLayoutNoLocation;
    this.wifiHomeLayoutWifiDisable = wifiHomeLayoutWifiDisable;
    this.wifiHomeOpenLocationTv = wifiHomeOpenLocationTv;
    this.wifiHomeOpenWifiTv = wifiHomeOpenWifiTv;
    this.wifiHomePasswordWifiRv = wifiHomePasswordWifiRv;
    this.wifiHomeScanAnimationView = wifiHomeScanAnimationView;
    this.wifiHomeWifiList = wifiHomeWifiList;
    this.wifiHomeWifiRefreshLayout = wifiHomeWifiRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers must always pass a parent (or null) and
   * an attach flag.
   */
  @NonNull
  public static FeatureWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own ConstraintLayout root rather
    // than parent. parent still provides layout params for it.
    View root = inflater.inflate(R.layout.feature_wifi_fragment, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first writes its id into id, so the failure path after the block knows exactly
   * which view was absent. Any view found with the wrong class makes the typed assignment throw a
   * ClassCastException instead.
   */
  @NonNull
  public static FeatureWifiFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast only at the constructor call. A root of the wrong type is therefore
      // noticed only after all thirty-one children have been found.
      id = R.id.aver_sp_tx;
      TextView averSpTx = rootView.findViewById(id);
      if (averSpTx == null) {
        break missingId;
      }

      // bar is required like every other id, even though no field keeps it. The same holds for
      // cl_content, img_1, refresh_tv and tv_1: removing any of them from the layout makes bind
      // throw.
      id = R.id.bar;
      FrameLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.connect_ly;
      LinearLayout connectLy = rootView.findViewById(id);
      if (connectLy == null) {
        break missingId;
      }

      id = R.id.fab;
      ConstraintLayout fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.item_home_free_wifi_ssid1;
      TextView itemHomeFreeWifiSsid1 = rootView.findViewById(id);
      if (itemHomeFreeWifiSsid1 == null) {
        break missingId;
      }

      id = R.id.max_sp_tx;
      TextView maxSpTx = rootView.findViewById(id);
      if (maxSpTx == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = rootView.findViewById(id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.show_ps_ly1;
      LinearLayout showPsLy1 = rootView.findViewById(id);
      if (showPsLy1 == null) {
        break missingId;
      }

      id = R.id.test_speed1;
      TextView testSpeed1 = rootView.findViewById(id);
      if (testSpeed1 == null) {
        break missingId;
      }

      id = R.id.test_speed2;
      TextView testSpeed2 = rootView.findViewById(id);
      if (testSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // tx11 through tx61 are six separate ids, each checked on its own. A layout that renames one
      // fails here even if the others are present.
      id = R.id.tx11;
      TextView tx11 = rootView.findViewById(id);
      if (tx11 == null) {
        break missingId;
      }

      id = R.id.tx21;
      TextView tx21 = rootView.findViewById(id);
      if (tx21 == null) {
        break missingId;
      }

      id = R.id.tx31;
      TextView tx31 = rootView.findViewById(id);
      if (tx31 == null) {
        break missingId;
      }

      id = R.id.tx41;
      TextView tx41 = rootView.findViewById(id);
      if (tx41 == null) {
        break missingId;
      }

      id = R.id.tx51;
      TextView tx51 = rootView.findViewById(id);
      if (tx51 == null) {
        break missingId;
      }

      id = R.id.tx61;
      TextView tx61 = rootView.findViewById(id);
      if (tx61 == null) {
        break missingId;
      }

      id = R.id.wifi_home_free_wifi_list_title;
      TextView wifiHomeFreeWifiListTitle = rootView.findViewById(id);
      if (wifiHomeFreeWifiListTitle == null) {
        break missingId;
      }

      id = R.id.wifi_home_free_wifi_rv;
      RecyclerView wifiHomeFreeWifiRv = rootView.findViewById(id);
      if (wifiHomeFreeWifiRv == null) {
        break missingId;
      }

      id = R.id.wifi_home_layout_no_free_wifi;
      LinearLayout wifiHomeLayoutNoFreeWifi = rootView.findViewById(id);
      if (wifiHomeLayoutNoFreeWifi == null) {
        break missingId;
      }

      id = R.id.wifi_home_layout_no_location;
      ConstraintLayout wifiHomeLayoutNoLocation = rootView.findViewById(id);
      if (wifiHomeLayoutNoLocation == null) {
        break missingId;
      }

      id = R.id.wifi_home_layout_wifi_disable;
      LinearLayout wifiHomeLayoutWifiDisable = rootView.findViewById(id);
      if (wifiHomeLayoutWifiDisable == null) {
        break missingId;
      }

      id = R.id.wifi_home_open_location_tv;
      TextView wifiHomeOpenLocationTv = rootView.findViewById(id);
      if (wifiHomeOpenLocationTv == null) {
        break missingId;
      }

      id = R.id.wifi_home_open_wifi_tv;
      TextView wifiHomeOpenWifiTv = rootView.findViewById(id);
      if (wifiHomeOpenWifiTv == null) {
        break missingId;
      }

      id = R.id.wifi_home_password_wifi_rv;
      RecyclerView wifiHomePasswordWifiRv = rootView.findViewById(id);
      if (wifiHomePasswordWifiRv == null) {
        break missingId;
      }

      id = R.id.wifi_home_scan_animation_view;
      // The layout must declare a LottieAnimationView, or a subclass, at this id. A plain view
      // with the same id fails the assignment.
      LottieAnimationView wifiHomeScanAnimationView = rootView.findViewById(id);
      if (wifiHomeScanAnimationView == null) {
        break missingId;
      }

      id = R.id.wifi_home_wifi_list;
      NestedScrollView wifiHomeWifiList = rootView.findViewById(id);
      if (wifiHomeWifiList == null) {
        break missingId;
      }

      id = R.id.wifi_home_wifi_refresh_layout;
      SmartRefreshLayout wifiHomeWifiRefreshLayout = rootView.findViewById(id);
      if (wifiHomeWifiRefreshLayout == null) {
        break missingId;
      }

      // Several neighbouring parameters are all TextViews, so swapping two arguments still
      // compiles but puts the wrong view into a field. This order must track the constructor
      // exactly.
      return new FeatureWifiFragmentBinding((ConstraintLayout) rootView, averSpTx, bar, clContent,
          connectLy, fab, img1, itemHomeFreeWifiSsid1, maxSpTx, refreshTv, setting, showPsLy1,
          testSpeed1, testSpeed2, tv1, tx11, tx21, tx31, tx41, tx51, tx61, wifiHomeFreeWifiListTitle,
          wifiHomeFreeWifiRv, wifiHomeLayoutNoFreeWifi, wifiHomeLayoutNoLocation,
          wifiHomeLayoutWifiDisable, wifiHomeOpenLocationTv, wifiHomeOpenWifiTv,
          wifiHomePasswordWifiRv, wifiHomeScanAnimationView, wifiHomeWifiList,
          wifiHomeWifiRefreshLayout);
    }
    // For example, if wifi_home_open_wifi_tv is missing, id still holds
    // R.id.wifi_home_open_wifi_tv and the message names it. The four views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
