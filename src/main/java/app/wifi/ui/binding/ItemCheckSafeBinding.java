/*
 * Binds a list-item layout whose ConstraintLayout root holds a name TextView and a state
 * ImageView. inflate builds the tree from item_check_safe and passes the root to bind. bind finds
 * both children by id and either returns the binding or throws a NullPointerException naming the
 * id it could not find.
 */
package app.wifi.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.warmaawifi.mysmartwarmwifif.R;

public final class ItemCheckSafeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCheckSafeNameTv;

  @NonNull
  public final ImageView itemCheckSafeStateIcon;

  public ItemCheckSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCheckSafeNameTv, @NonNull ImageView itemCheckSafeStateIcon) {
    this.rootView = rootView;
    this.itemCheckSafeNameTv = itemCheckSafeNameTv;
    this.itemCheckSafeStateIcon = itemCheckSafeStateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so the caller always chooses the parent and whether to
   * attach.
   */
  @NonNull
  public static ItemCheckSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item's own root as the result bind receives.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_check_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckSafeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The name view is checked first. If both ids are missing, only item_check_safe_name_tv
      // appears in the exception.
      id = R.id.item_check_safe_name_tv;
      TextView itemCheckSafeNameTv = rootView.findViewById(id);
      if (itemCheckSafeNameTv == null) {
        break missingId;
      }

      id = R.id.item_check_safe_state_icon;
      ImageView itemCheckSafeStateIcon = rootView.findViewById(id);
      if (itemCheckSafeStateIcon == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a root that is not a ConstraintLayout throws
      // a ClassCastException here.
      return new ItemCheckSafeBinding((ConstraintLayout) rootView, itemCheckSafeNameTv,
          itemCheckSafeStateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
