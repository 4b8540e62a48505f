/*
 * Robolectric tests of the password-guarded records screen, reached from the home page's check
 * view. RecordActivity lists RecordModel rows with their images. record() saves rows straight into
 * LitePal, each with a real JPEG whose width tells it apart, and row() reads bound rows by adapter
 * position. The first non-empty password entered is kept, and later entries must match it. Reset
 * needs a typed confirmation and then clears both the records and the password.
 */
package com.cytador.yymmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytador.yymmws.activty.RecordActivity;
import com.cytador.yymmws.adapter.RecordAdapter;
import com.cytador.yymmws.entity.PassWordModel;
import com.cytador.yymmws.entity.RecordModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordsJobTest {

    private MainActivity main;

    @Before
    public void openHome() {
        main = Ui.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void recordsShowNewestFirstAndCanBeDeletedAndPreviewed() throws Exception {
        // Two records on different days are saved, and the later date must be listed first.
        record("2024/01/01", "08:00:00", 30);
        record("2024/01/02", "09:00:00", 40);
        Ui.tap(main, R.id.check);
        // No password is stored yet, so 1234 is accepted as the new password and the list opens at
        // once.
        Ui.answer("1234", "确定");
        RecordActivity page = Ui.next(RecordActivity.class);
        RecyclerView list = page.findViewById(R.id.list1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.edit).getVisibility());
        assertTrue(Ui.texts(row(list, 0)).contains("2024/01/02"));
        assertTrue(Ui.texts(row(list, 1)).contains("2024/01/01"));
        // Delete buttons stay hidden until edit mode is switched on.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.delete).getVisibility());

        Ui.tap(page, R.id.edit);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.delete).getVisibility());
        ((RecordAdapter) list.getAdapter()).setEditMode(false);
        Ui.idle();
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.delete).getVisibility());
        Ui.tap(page, R.id.edit);
        Ui.tap(row(list, 0).findViewById(R.id.delete));
        // Confirming removes the newer record from both the list and the table, and the home
        // page's count text drops to 1.
        Ui.answer(null, "删除");
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> left = Ui.texts(row(list, 0));
        assertTrue(left.contains("2024/01/01"));
        assertTrue(left.contains("08:00:00"));
        assertEquals(1, LitePal.findAll(RecordModel.class).size());
        assertEquals("目前记录（1）", ((TextView) main.findViewById(R.id.tv_invade)).getText().toString());

        Ui.tap(row(list, 0).findViewById(R.id.img));
        ImageView full = Ui.find(Ui.dialog().getWindow().getDecorView(), ImageView.class, null);
        // The remaining record was written 30 pixels wide, so a width of 30 shows that the preview
        // decoded that record's own file.
        assertEquals(30, ((BitmapDrawable) full.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void passwordMustBeSetNonEmptyAndThenMatch() {
        Ui.tap(main, R.id.check);
        // An empty password is refused with a toast, and nothing is started.
        Ui.answer("", "确定");
        assertEquals("密码为空", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started());
        Ui.tap(main, R.id.check);
        // The first non-empty password is kept. With no records, the edit button is hidden and the
        // list shows its empty text.
        Ui.answer("1234", "确定");
        RecordActivity page = Ui.next(RecordActivity.class);
        assertEquals(View.GONE, page.findViewById(R.id.edit).getVisibility());
        assertTrue(Ui.texts(page.findViewById(R.id.list1)).contains("暂无数据"));

        Ui.tap(main, R.id.check);
        // A password that differs from the stored one is refused in the same way.
        Ui.answer("4321", "确定");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started());
    }

    @Test
    public void resetNeedsConfirmAndClearsRecordsAndPassword() throws Exception {
        record("2024/01/01", "08:00:00", 30);
        record("2024/01/02", "09:00:00", 40);
        Ui.tap(main, R.id.check);
        Ui.answer("1234", "确定");
        // Opening the list once stores 1234, so the check view that follows leads to the reset
        // option.
        Ui.next(RecordActivity.class);

        Ui.tap(main, R.id.check);
        // Any text other than 确认, here 好, must leave both tables untouched.
        Ui.answer(null, "重置");
        Ui.answer("好", "确定");
        assertEquals(2, LitePal.findAll(RecordModel.class).size());
        assertEquals(1, LitePal.findAll(PassWordModel.class).size());

        Ui.tap(main, R.id.check);
        Ui.answer(null, "重置");
        // Only 确认 clears every record and the password, so the next tap asks for a new initial
        // password.
        Ui.answer("确认", "确定");
        assertEquals("重置完成", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.findAll(RecordModel.class).isEmpty());
        assertTrue(LitePal.findAll(PassWordModel.class).isEmpty());
        Ui.tap(main, R.id.check);
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).get(0).startsWith("请设置初始密码"));
    }

    private static void record(String date, String time, int width) throws Exception {
        // File names come from the time with its colons replaced, so 08:00:00 becomes
        // 08_00_00.jpg, and the two records in a test get separate files.
        File img = new File(RuntimeEnvironment.getApplication().getFilesDir(), time.replace(':', '_') + ".jpg");
        try (FileOutputStream out = new FileOutputStream(img)) {
            // Every image is 20 pixels high and only the width varies, which is what lets the
            // preview check tell the images apart.
            Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RecordModel model = new RecordModel();
        model.setDate(date);
        model.setTime(time);
        model.setImg(img.getPath());
        // save() returns false when the insert fails, so a bad setup fails here instead of in a
        // later assertion.
        assertTrue(model.save());
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException when the position has no bound view holder, for example a
        // row scrolled out of view.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
