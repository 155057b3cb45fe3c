/*
 * Looks up the scanner view by its id in the given layout and assigns it to the fragment's
 * scannerView field; unbind clears that field and drops the target.
 */
package com.telvinix.warmtimedido.fragment.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.zxing.scanner.ScannerView;
import com.telvinix.warmtimedido.R;

public class ScanFragment_ViewBinding<T extends ScanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scannerView = null;

    this.target = null;
  }
}
