package com.cytador.yymmws.activty;

import com.cytador.yymmws.R;
import com.cytador.yymmws.base.BaseActivity;
import com.lorsalin.lib.Lucky;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Feedback page of the settings: shows Lucky's feedback dialog over a short note.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Lucky.sharedInstance().showFeedback(this);
    }
}
