/*
 * Lets a caller show or hide a loading dialog and display a selected OtsDialogModel.
 * DefaultArguments provides the call used when the dialog flag is omitted.
 */
package com.selrotro.selrotro.features.main.ots;

import com.selrotro.selrotro.features.main.ots.model.OtsDialogModel;

public abstract interface OtsView
{
  public abstract void showLoadingDialog(boolean paramBoolean);
  
  public abstract void showSelectedItem(OtsDialogModel paramOtsDialogModel);
  
  public static abstract class DefaultArguments
  {
    // Default-argument bridge: bit 0 of the mask means the default (true) is used.
    public static void showLoadingDialogDefaults(OtsView paramOtsView, boolean paramBoolean, int paramInt, Object paramObject)
    {
      // A non-null last argument marks a super call, which this path rejects with
      // UnsupportedOperationException.
      if (paramObject != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoadingDialog");
      }
      // For example, mask 1 with paramBoolean false still calls showLoadingDialog(true), while
      // mask 0 keeps false.
      if ((paramInt & 0x1) != 0) {
        paramBoolean = true;
      }
      paramOtsView.showLoadingDialog(paramBoolean);
    }
  }
}
