// Stand-in for TUIKit's TIMCommon base fragment: keeps the context it is attached to.
package com.tencent.qcloud.tuikit.timcommon.component.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
