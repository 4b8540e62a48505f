/*
 * Sets the top bar title and adds a right-hand button that builds a MediaPickerParameter for
 * pictures with request code 1 and launches the picker. The launcher is created during init, so it
 * exists before any tap reaches launch. The result callback only calls isSuccess, and onAdClosed
 * is empty, so nothing here waits on an ad.
 */
package com.cytador.yymmws.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickerContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;
import com.cytador.yymmws.R;
import com.cytador.yymmws.ad.AdFragment;

/*
 * *语录*
 * */
public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Created in init by registerForActivityResult with MediaPickerContract and used by the top
     * bar button to open the picker.
     */
    private ActivityResultLauncher<MediaPickerParameter> launcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void init() {

        topbar.setTitle("语录");
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPickerParameter request = new MediaPickerParameter();
                request.picture();
                request.requestCode(1);
                launcher.launch(request);
            }
        });
        launcher = registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public void onActivityResult(MediaPickerResult result) {
                result.isSuccess();
            }
        });

    }

    @Override
    protected void onAdClosed() {

    }
}
