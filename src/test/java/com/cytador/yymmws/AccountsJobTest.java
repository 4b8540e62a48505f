/*
 * Robolectric tests that drive the account vault through its real screens. They add accounts from
 * the main screen, open categories behind the password gate, and check counts, lists, dialogs,
 * toasts and LitePal rows. Before each test a fake sdcard is added and all-files access is denied,
 * so a wrong password first asks for that access. Tests then grant access or cancel the request to
 * see whether an intrusion record is written.
 */
package com.cytador.yymmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytador.yymmws.activty.AccountActivity;
import com.cytador.yymmws.activty.AddAccountActivity;
import com.cytador.yymmws.activty.MimaActivity;
import com.cytador.yymmws.entity.AccountModel;
import com.cytador.yymmws.entity.PassWordModel;
import com.cytador.yymmws.entity.RecordModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountsJobTest {

    private MainActivity main;

    @Before
    public void openHome() {
        ShadowEnvironment.addExternalDir("sdcard");
        // With access denied at the start, a wrong password first starts the system request for
        // all-files access instead of recording anything.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        main = Ui.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void savedAccountsShowByCategoryAndWrongPasswordIsRecorded() {
        // A null type keeps the form's default category, which the main screen counts under APP.
        add("工作", "公司邮箱", "me@work", "w1");
        add(null, "微信", "wx", "p1");
        assertEquals("APP（1）", text(R.id.tv_app));
        assertEquals("工作（1）", text(R.id.tv_work));

        // No password is stored yet, so this first entry is accepted and opens the APP list.
        join(gate(R.id.app), "1234");
        List<String> apps = Ui.texts(Ui.next(AccountActivity.class).findViewById(R.id.list1));
        assertTrue(apps.containsAll(Arrays.asList("微信", "wx", "p1")));
        // Only the APP account is listed; the work account is filtered out by category.
        assertFalse(apps.contains("公司邮箱"));

        MimaActivity gate = gate(R.id.work);
        // 0000 is refused because the work gate checks the same 1234 set at the APP gate. With
        // access denied, it only asks for all-files access and writes no record yet.
        join(gate, "0000");
        Intent ask = Ui.started();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        assertTrue(LitePal.findAll(RecordModel.class).isEmpty());
        // Access is granted before the RESULT_OK comes back, so the gate can take its screenshot
        // and store exactly one record.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(gate).receiveResult(ask, Activity.RESULT_OK, null);
        Ui.idle();
        List<RecordModel> records = LitePal.findAll(RecordModel.class);
        assertEquals(1, records.size());
        assertTrue(records.get(0).getDate().matches("\\d{4}/\\d\\d/\\d\\d"));
        assertTrue(records.get(0).getTime().matches("\\d\\d:\\d\\d:\\d\\d"));
        File shot = new File(records.get(0).getImg());
        assertEquals(App.getInstance().getPicturePath(), shot.getParent());
        assertTrue(shot.isFile());
        assertTrue(shown().contains("密码错误"));
        // After recording, no further intent is started; only the "密码错误" dialog is shown.
        assertNull(Ui.started());

        join(gate, "1234");
        AccountActivity work = Ui.next(AccountActivity.class);
        RecyclerView list = work.findViewById(R.id.list1);
        // Deleting the only work row, confirmed with "删除", leaves the empty placeholder. Back on
        // the main screen, work drops to 0 while APP and the intrusion count (1) stay.
        Ui.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete));
        Ui.answer(null, "删除");
        assertTrue(Ui.texts(list).contains("暂无数据"));
        assertEquals("工作（0）", text(R.id.tv_work));
        assertEquals("APP（1）", text(R.id.tv_app));
        assertEquals("目前记录（1）", text(R.id.tv_invade));
    }

    @Test
    public void emptyPasswordsAreRefusedAndResetNeedsTheOldOne() {
        MimaActivity gate = gate(R.id.bank);
        // Resetting before any password exists: answering the first dialog with "1" only gives the
        // "not set" toast.
        Ui.tap(gate, R.id.reset);
        Ui.answer("1", "确定");
        assertEquals("还未设置密码", ShadowToast.getTextOfLatestToast());
        // An empty password is refused with a dialog; nothing is stored and no screen opens.
        join(gate, "");
        assertTrue(shown().contains("输入内容为空"));
        assertTrue(LitePal.findAll(PassWordModel.class).isEmpty());
        assertNull(Ui.started());
        join(gate, "1234");
        Ui.next(AccountActivity.class);

        // Reset asks for the old password first. The wrong one (9999) leaves that dialog open, and
        // the right one opens a second dialog for the new password.
        Ui.tap(gate, R.id.reset);
        Dialog old = Ui.dialog();
        answer(old, "9999");
        assertTrue(old.isShowing());
        answer(old, "1234");
        Dialog fresh = Ui.dialog();
        // An empty new password only gives a toast, and the same dialog then accepts 5678.
        answer(fresh, "");
        assertEquals("密码为空", ShadowToast.getTextOfLatestToast());
        answer(fresh, "5678");
        assertEquals("重置完成", ShadowToast.getTextOfLatestToast());
        join(gate, "5678");
        Ui.next(AccountActivity.class);
    }

    @Test
    public void wrongPasswordWithoutStorageAccessRecordsNothing() {
        // The password is stored directly, so the gate takes its wrong-password branch at once.
        PassWordModel password = new PassWordModel();
        password.setType("0");
        password.setPassWord("1234");
        password.save();
        MimaActivity gate = gate(R.id.phone);
        join(gate, "12");
        // The access request comes back cancelled while access is still denied, so the gate offers
        // to open the grant screen and records nothing.
        shadowOf(gate).receiveResult(Ui.started(), Activity.RESULT_CANCELED, null);
        Ui.idle();
        assertTrue(shown().contains("未授予相关权限，功能无法正常使用，是否去授权？"));
        assertTrue(LitePal.findAll(RecordModel.class).isEmpty());
    }

    @Test
    public void addRefusesOnlyWhenAllThreeAreBlank() {
        Ui.tap(main, R.id.add);
        AddAccountActivity form = Ui.next(AddAccountActivity.class);
        // A title of spaces counts as blank, so the form stays open and nothing is saved.
        type(form, R.id.title, "  ");
        Ui.tap(form, R.id.save);
        assertTrue(shown().contains("请输入内容！"));
        assertFalse(form.isFinishing());
        assertTrue(LitePal.findAll(AccountModel.class).isEmpty());

        // One non-blank field of the three is enough. With no category picked, the account counts
        // under APP.
        type(form, R.id.account, "only");
        Ui.tap(form, R.id.save);
        assertTrue(form.isFinishing());
        assertEquals("APP（1）", text(R.id.tv_app));
    }

    /**
     * A non-null type is picked in the switcher dialog by walking up from the matching text to its
     * menu item view, whose click selects it.
     */
    private void add(String type, String title, String account, String password) {
        Ui.tap(main, R.id.add);
        AddAccountActivity form = Ui.next(AddAccountActivity.class);
        if (type != null) {
            Ui.tap(form, R.id.switcher);
            View item = Ui.find(Ui.dialog().getWindow().getDecorView(), TextView.class, type);
            while (!(item instanceof QMUIDialogMenuItemView)) item = (View) item.getParent();
            item.performClick();
            Ui.idle();
        }
        type(form, R.id.title, title);
        type(form, R.id.account, account);
        type(form, R.id.password, password);
        Ui.tap(form, R.id.save);
        assertTrue(form.isFinishing());
    }

    /**
     * Taps a category on the main screen and returns the gate screen that this starts.
     */
    private MimaActivity gate(int category) {
        Ui.tap(main, category);
        return Ui.next(MimaActivity.class);
    }

    private static void join(MimaActivity gate, String password) {
        type(gate, R.id.password_edit, password);
        Ui.tap(gate, R.id.join);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Texts inside whichever dialog Ui.dialog() reports as current.
     */
    private static List<String> shown() {
        return Ui.texts(Ui.dialog().getWindow().getDecorView());
    }

    /**
     * Fills the input Ui.find locates in the dialog, then taps the view whose text is "确定".
     */
    private static void answer(Dialog dialog, String input) {
        Ui.find(dialog.getWindow().getDecorView(), EditText.class, null).setText(input);
        Ui.tap(Ui.find(dialog.getWindow().getDecorView(), View.class, "确定"));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Sets the manage_external_storage app-op for this app's uid in Robolectric's AppOpsManager.
     * MODE_ERRORED denies it and MODE_ALLOWED grants it.
     */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }
}
