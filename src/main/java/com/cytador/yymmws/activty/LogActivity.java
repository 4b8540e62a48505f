/*
 * Lets the user write a new diary entry or edit an existing one, stored through LitePal as
 * LogModel rows. start() packs the mode and, when given, the entry id into the intent. initData()
 * reads them back, fills the two fields from the stored row in edit mode, and wires the save
 * button. save() refuses when both fields are blank, stamps the current time, then updates or
 * inserts and closes the screen.
 */
package com.cytador.yymmws.activty;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.EditText;

import com.cytador.yymmws.R;
import com.cytador.yymmws.ad.AdActivity;
import com.cytador.yymmws.entity.LogModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

/**
 * Writes a diary entry: type 0 a new one, type 1 edits the entry whose id the intent carries.
 */
public class LogActivity extends AdActivity {

    private EditText etTitle;
    private EditText etContent;
    /**
     * 1 means edit mode; any other value, including the default 0 when the extra is missing, is
     * handled as a new entry.
     */
    private int type;
    /**
     * Row id being edited; it is 0 when the intent carries no "id" extra.
     */
    private long id;

    /**
     * A null log leaves "id" out of the intent, so the screen reads 0 as its id.
     */
    public static void start(Activity activity, LogModel log, int type) {
        Intent intent = new Intent(activity, LogActivity.class);
        intent.putExtra("type", type);
        if (log != null) {
            intent.putExtra("id", log.getId());
        }
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getLongExtra("id", 0);
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(type == 1 ? "编辑日志" : "写日志");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        if (type == 1) {
            // If no row has this id, the list is empty and both fields stay blank.
            List<LogModel> logs = LitePal.where("id=?", String.valueOf(id)).find(LogModel.class);
            if (!logs.isEmpty()) {
                etTitle.setText(logs.get(0).getTitle());
                etContent.setText(logs.get(0).getContent());
            }
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Only the case where both are empty is refused, so a title without content, or the
        // reverse, is saved. Because of trim(), whitespace-only input counts as empty.
        if (title.isEmpty() && content.isEmpty()) {
            showErrorTip(etTitle, "请输入标题或内容");
            return;
        }
        // Year/month/day plus hours:minutes in the default locale; the edit branch also overwrites
        // the date, so it always shows the last save.
        String date = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date());
        // Edit mode rewrites title, content and date on the row with this id through
        // ContentValues. Any other type inserts a fresh LogModel.
        if (type == 1) {
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("content", content);
            values.put("date", date);
            LitePal.update(LogModel.class, values, id);
        } else {
            LogModel model = new LogModel();
            model.setTitle(title);
            model.setContent(content);
            model.setDate(date);
            model.save();
        }
        finish();
    }
}
