/*
 * Shows the "我的" settings page, with a toggle for personalized recommendations, a feedback entry
 * and two privacy pages. The toggle icon shows PersonalAdSwitch.isEnabled() at setup, and each tap
 * flips the switch and the icon together. The toggle is visible only when R.string.channel equals
 * one of three fixed channel names.
 */
package com.cytador.yymmws.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytador.yymmws.R;
import com.cytador.yymmws.activty.FeedbackActivity;
import com.cytador.yymmws.activty.PrivacyActivity;
import com.cytador.yymmws.ad.PersonalAdSwitch;
import com.cytador.yymmws.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        // The icon is set before the visibility, so it is already correct whenever the toggle is
        // shown.
        qib_user_notice.setImageResource(PersonalAdSwitch.isEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // Any channel value other than the three listed hides the toggle, so it cannot be tapped
        // there.
        if("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.qib_user_notice,R.id.feedback,R.id.layoutPrivacy, R.id.policy})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.qib_user_notice:
                // The current state is read on each tap rather than cached, so the icon, the
                // stored switch and the toast message stay in agreement.
                if (PersonalAdSwitch.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalAdSwitch.setEnabled(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalAdSwitch.setEnabled(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(),FeedbackActivity.class));
                break;
            // policy passes 1 and layoutPrivacy passes 0; what each number opens is decided inside
            // PrivacyActivity.start.
            case R.id.policy:
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
            default:
                break;
        }
    }

}
