/*
 * Binds the fragment_scan_barcode layout, a FrameLayout root holding a Button and a
 * ZBarScannerView from the barcodescanner library. inflate builds the tree and passes it to bind.
 * bind finds both children by ID and either builds the binding or throws naming the missing one.
 */
package com.galtevik.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.pharmacy.R;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public final class FragmentScanBarcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * Only the reference is stored; this binding starts and configures nothing on the scanner view.
   */
  @NonNull
  public final ZBarScannerView viewBarcode;

  private FragmentScanBarcodeBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn, @NonNull ZBarScannerView viewBarcode) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.viewBarcode = viewBarcode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // cancel_btn is checked before view_barcode, so if both are absent the message names
    // cancel_btn.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.view_barcode;
      ZBarScannerView viewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (viewBarcode == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout.
      return new FragmentScanBarcodeBinding((FrameLayout) rootView, cancelBtn, viewBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
