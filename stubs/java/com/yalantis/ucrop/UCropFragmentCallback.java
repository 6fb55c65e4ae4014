/*
 * Stand-in for uCrop's com.yalantis.ucrop.UCropFragmentCallback (com.github.yalantis:ucrop), which
 * Maven Central does not serve: the two callbacks a host of the crop fragment implements.
 */
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
