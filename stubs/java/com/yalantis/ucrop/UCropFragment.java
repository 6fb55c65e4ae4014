/*
 * Stand-in for uCrop's com.yalantis.ucrop.UCropFragment (com.github.yalantis:ucrop), which Maven
 * Central does not serve. Only its result holder, which the app's callbacks receive.
 */
package com.yalantis.ucrop;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class UCropFragment extends Fragment {
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
