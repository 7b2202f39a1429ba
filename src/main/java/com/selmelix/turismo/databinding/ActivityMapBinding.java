/*
 * Builds the map screen's view tree from its layout and resolves the map container and the top
 * toolbar from it once. The fields are then read directly, and getRoot hands back the tree.
 */
package com.selmelix.turismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.selmelix.turismo.R;

/** The view binding of layout activity_map. */
public final class ActivityMapBinding {
  private final View rootView;

  public final FragmentContainerView generalMap;

  public final MaterialToolbar topAppBar;

  private ActivityMapBinding(View rootView) {
    this.rootView = rootView;
    // findViewById gives null when the layout lacks the id, so these fields hold null rather than
    // failing here.
    this.generalMap = rootView.findViewById(R.id.general_map);
    this.topAppBar = rootView.findViewById(R.id.topAppBar);
  }

  public View getRoot() {
    return rootView;
  }

  public static ActivityMapBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's XML layout parameters are not resolved
    // against any container.
    return new ActivityMapBinding(inflater.inflate(R.layout.activity_map, null, false));
  }
}
