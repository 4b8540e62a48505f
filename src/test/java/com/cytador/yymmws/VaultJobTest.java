/*
 * Robolectric tests of the app's two vaults, photos (type "1") and videos (type "2"). Each test
 * opens the main screen on the vault tab and unlocks a vault through its password dialog. It then
 * drives the folder and media screens as a user would, checking both the views shown and the rows
 * LitePal stored. The helpers are used in order: vault() answers the password dialog and opens
 * ShowActivity, create() adds a folder, and pick() hands files back as the result of the media
 * picker the screen started. Vaults often share a folder name, so the asserts also show that work
 * in one vault leaves the other's rows alone.
 */
package com.cytador.yymmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytador.yymmws.activty.PicActivity;
import com.cytador.yymmws.activty.ShowActivity;
import com.cytador.yymmws.activty.SimplePlayer;
import com.cytador.yymmws.activty.VideoActivity;
import com.cytador.yymmws.adapter.FolderAdapter;
import com.cytador.yymmws.entity.FolderModel;
import com.cytador.yymmws.entity.PictureModel;
import com.cytador.yymmws.fragment.Tab2Frament;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VaultJobTest {

    private View tab;

    @Before
    public void openVaultTab() {
        // Every test starts from a fresh MainActivity with tab2 selected, so tab is the page whose
        // photo and video buttons open the vaults.
        MainActivity main = Ui.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tab = Ui.page(main, R.id.tab2, Tab2Frament.class);
    }

    /** Taps a vault button, checks which password dialog it asked with, and answers it. */
    private void ask(int button, String title, String input, String action) {
        Ui.tap(tab.findViewById(button));
        // The dialog's visible texts are joined into one string so that a failed assertion prints
        // what the dialog actually said.
        String texts = Ui.texts(Ui.dialog().getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains(title));
        Ui.answer(input, action);
    }

    private ShowActivity vault(int button, String type) {
        // This only works while the vault has no password yet, because it expects the
        // set-initial-password dialog; 1234 becomes that vault's password.
        ask(button, "请设置初始密码", "1234", "确定");
        // peek leaves the intent queued, so Ui.next below can still take it and open ShowActivity
        // with the same type extra.
        assertEquals(type, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("type"));
        return Ui.next(ShowActivity.class);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.list1);
    }

    private static void create(ShowActivity show, String name) {
        // The top bar's right image is the add button; the name typed into its dialog becomes the
        // folder name.
        Ui.tap(show, R.id.top_bar_right_image);
        Ui.answer(name, "确定");
    }

    private static Uri png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4x4 PNG is written, so the file decodes as an image; the name only sets the
            // path, and v.mp4 is still PNG data.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps add and answers the media picker the activity started with the given files. */
    private static void pick(Activity a, String mime, Uri... uris) {
        Ui.tap(a, R.id.top_bar_right_image);
        // Both queues are drained: the for-result record gives the request to answer, and
        // Ui.started() removes the same launch from the app's started list, so later
        // assertNull(Ui.started()) checks see only new launches.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, Ui.started().getAction());
        assertEquals(mime, request.getType());
        // With one URI only setData is used; with two, both also go in ClipData, the first
        // repeated, as a multi-select picker returns them.
        Intent data = new Intent().setData(uris[0]);
        if (uris.length > 1) {
            data.setClipData(ClipData.newRawUri(null, uris[0]));
            data.getClipData().addItem(new ClipData.Item(uris[1]));
        }
        // The result goes to the activity's own result handling, and idle then runs whatever that
        // handling posted.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
        Ui.idle();
    }

    private static FolderModel folder(ShowActivity show) {
        // Index 0 is the only folder each test makes in that vault, read from the adapter rather
        // than from the views.
        return ((FolderAdapter) list(show).getAdapter()).getItem(0);
    }

    @Test
    public void photoFolderReceivesTwoPicturesAndTheFirstBecomesItsCover() throws Exception {
        // A video folder with the same name is made first, so the asserts can show that the
        // pictures and the cover land only in the photo folder.
        ShowActivity videos = vault(R.id.video, "2");
        create(videos, "旅行");
        ShowActivity show = vault(R.id.photo, "1");
        create(show, "旅行");
        Ui.tap(list(show).getChildAt(0));
        PicActivity pics = Ui.next(PicActivity.class);
        Uri first = png("a.png");
        pick(pics, "image/*", first, png("b.png"));
        // Two rows mean both ClipData items were taken, not just the data URI.
        assertEquals(2, list(pics).getChildCount());
        // The first picked file's path is expected to become the photo folder's cover, while the
        // video folder keeps a null image.
        assertEquals(first.getPath(), folder(show).getImg());
        assertNull(folder(videos).getImg());
        assertEquals(2, LitePal.where("folderName=? and type=?", "旅行", "1").find(PictureModel.class).size());

        // Tapping a picture should preview it in a dialog, with no new activity started.
        Ui.tap(list(pics).getChildAt(0).findViewById(R.id.img));
        assertTrue(Ui.dialog().isShowing());
        assertNull(Ui.started());
    }

    @Test
    public void folderNeedsANameNewInItsVaultAndDeleteAsksFirst() {
        // The video vault gets a 家 folder first, so the name counts as new in the photo vault even
        // though it is already taken in the other one.
        create(vault(R.id.video, "2"), "家");
        ShowActivity photos = vault(R.id.photo, "1");
        // An empty name is refused; with no folder the edit button stays hidden.
        create(photos, "");
        assertFalse(photos.findViewById(R.id.edit).isShown());
        create(photos, "家");
        create(photos, "家");
        // Two rows in all: the photo 家 made once despite two tries, and the video vault's 家.
        assertEquals(2, LitePal.findAll(FolderModel.class).size());
        assertEquals(Arrays.asList("家"), Ui.texts(list(photos)));
        assertTrue(photos.findViewById(R.id.edit).isShown());
        // One picture per vault under the same folder name, so deleting the photo folder can be
        // shown to remove only the type 1 picture.
        for (String type : new String[]{"1", "2"}) {
            PictureModel p = new PictureModel();
            p.setFolderName("家");
            p.setType(type);
            p.save();
        }
        // Edit mode is turned on by the button and then off directly on the adapter, which checks
        // that the delete icons follow the adapter's mode.
        Ui.tap(photos, R.id.edit);
        ((FolderAdapter) list(photos).getAdapter()).setEditMode(false);
        Ui.idle();
        assertFalse(list(photos).getChildAt(0).findViewById(R.id.delete).isShown());
        Ui.tap(photos, R.id.edit);
        View delete = list(photos).getChildAt(0).findViewById(R.id.delete);
        assertTrue(delete.isShown());
        // Cancelling first must keep the folder; only the delete confirmation removes it.
        Ui.tap(delete);
        Ui.answer(null, "取消");
        Ui.tap(delete);
        Ui.answer(null, "删除");
        assertFalse(Ui.texts(list(photos)).contains("家"));
        // After the delete, the folder and the picture that remain are the video vault's.
        assertEquals("2", LitePal.findAll(FolderModel.class).get(0).getType());
        assertEquals("2", LitePal.findAll(PictureModel.class).get(0).getType());
        assertEquals(1, LitePal.findAll(PictureModel.class).size());
    }

    @Test
    public void wrongPasswordIsRefusedAndResetWipesOnlyThatVault() {
        // An empty initial password is refused and no vault opens.
        ask(R.id.photo, "请设置初始密码", "", "确定");
        assertNull(Ui.started());
        // Both vaults get the password 1234 here, before each gets one picture.
        vault(R.id.photo, "1");
        vault(R.id.video, "2");
        for (String type : new String[]{"1", "2"}) {
            PictureModel p = new PictureModel();
            p.setType(type);
            p.save();
        }
        // A wrong password starts nothing; the right one opens ShowActivity for the photo vault.
        ask(R.id.photo, "请输入设置的密码", "9999", "确定");
        assertNull(Ui.started());
        ask(R.id.photo, "请输入设置的密码", "1234", "确定");
        assertEquals("1", Ui.next(ShowActivity.class).getIntent().getStringExtra("type"));

        // Reset asks for typed confirmation: 好的 leaves both pictures in place, and only 确认 wipes.
        ask(R.id.photo, "请输入设置的密码", null, "重置");
        Ui.answer("好的", "确定");
        assertEquals(2, LitePal.findAll(PictureModel.class).size());
        ask(R.id.photo, "请输入设置的密码", null, "重置");
        Ui.answer("确认", "确定");
        assertEquals(1, LitePal.findAll(PictureModel.class).size());
        // Only the photo vault's picture was wiped.
        assertEquals("2", LitePal.findAll(PictureModel.class).get(0).getType());
        // After the wipe the photo vault asks for a new initial password again, while the video
        // vault still asks for its existing one.
        ask(R.id.photo, "请设置初始密码", null, "取消");
        ask(R.id.video, "请输入设置的密码", null, "取消");
    }

    @Test
    public void pickedVideosArePlayedInThePlayer() throws Exception {
        ShowActivity show = vault(R.id.video, "2");
        create(show, "电影");
        Ui.tap(list(show).getChildAt(0));
        PicActivity pics = Ui.next(PicActivity.class);
        // PNG bytes under an .mp4 name; only the path reaches the player intent.
        Uri clip = png("v.mp4");
        pick(pics, "video/*", clip);
        Ui.tap(list(pics).getChildAt(0).findViewById(R.id.img));
        // The player receives the picked file's path in the rawId extra.
        assertEquals(clip.getPath(), Ui.next(SimplePlayer.class).getIntent().getStringExtra("rawId"));

        // VideoActivity is opened directly, with the folder name rather than a vault type in its
        // type extra.
        VideoActivity videos = Ui.open(VideoActivity.class, new Intent(pics, VideoActivity.class).putExtra("type", "电影"));
        pick(videos, "video/*", clip);
        Ui.tap(list(videos).getChildAt(0));
        assertEquals(clip.getPath(), Ui.next(SimplePlayer.class).getIntent().getStringExtra("rawId"));
    }
}
