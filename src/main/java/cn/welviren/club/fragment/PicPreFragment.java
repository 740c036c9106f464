/*
 * Picture-preview fragment: the factory instance stores the image URL in the arguments under
 * "pre_pic_url", onCreateView inflates the preview layout, and onActivityCreated reads the URL
 * back and only logs it.
 */
package cn.welviren.club.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzLog;

/**
 * Description:图片预览 Fragment
 */
public class PicPreFragment extends Fragment {

    private static final String TAG = "PicPreFragment";

    public static PicPreFragment instance(String prePicUrl) {
        PicPreFragment fragment = new PicPreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pre_pic_url", prePicUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout params from the container are not applied to the inflated
        // root view.
        View root = inflater.inflate(R.layout.layout_fm_pic_pre, null, false);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        Bundle args = getArguments();
        // Arguments are null when the fragment is built without the instance factory.
        if (args != null) {
            String prePicUrl = args.getString("pre_pic_url");
            GzLog.e(TAG, "onActivityCreated: 加载图片\n" + prePicUrl);

        }
    }
}
