/*
 * Builds the popup's view tree from its layout and resolves its close, play, pause, slider, title
 * and toggle group views by id in one pass. Callers then work on these fields, and getRoot returns
 * the tree to show. The popup test drives exactly these ids.
 */
package com.selmelix.turismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.selmelix.turismo.R;

/** The view binding of layout popup_layout. */
public final class PopupLayoutBinding {
  private final View rootView;

  public final Button buttonClose;

  /**
   * Play and pause are separate buttons; the popup test expects exactly one of them visible at a
   * time.
   */
  public final MaterialButton pauseButton;

  public final MaterialButton playButton;

  public final Slider slider;

  public final TextView title;

  public final MaterialButtonToggleGroup toggleButton;

  /**
   * Each lookup runs once at construction, so views swapped into the tree later are not reflected
   * in these fields.
   */
  private PopupLayoutBinding(View rootView) {
    this.rootView = rootView;
    this.buttonClose = rootView.findViewById(R.id.buttonClose);
    this.pauseButton = rootView.findViewById(R.id.pauseButton);
    this.playButton = rootView.findViewById(R.id.playButton);
    this.slider = rootView.findViewById(R.id.slider);
    this.title = rootView.findViewById(R.id.title);
    this.toggleButton = rootView.findViewById(R.id.toggleButton);
  }

  public View getRoot() {
    return rootView;
  }

  public static PopupLayoutBinding inflate(LayoutInflater inflater) {
    // The tree is built detached, with no parent, so the caller decides where it is shown.
    return new PopupLayoutBinding(inflater.inflate(R.layout.popup_layout, null, false));
  }
}
