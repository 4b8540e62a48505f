package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 替代媒体选择库的选择页：用系统的 ACTION_GET_CONTENT 选图片或视频。
 */
public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {

    private MediaPickerParameter request = new MediaPickerParameter();
    private Context context;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        request = input;
        this.context = context.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input.video ? "video/*" : "image/*");
        if (input.max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> items = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new MediaPickerResult(false, items, request.requestCode);
        }
        ClipData clip = intent.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && items.size() < request.max; i++) {
                add(items, clip.getItemAt(i).getUri());
            }
        } else {
            add(items, intent.getData());
        }
        return new MediaPickerResult(!items.isEmpty(), items, request.requestCode);
    }

    /** 只收下能得到文件路径的条目。 */
    private void add(List<MediaModel> items, Uri uri) {
        MediaModel item = new MediaModel(context, uri, request.video);
        if (item.getPath() != null) {
            items.add(item);
        }
    }
}
