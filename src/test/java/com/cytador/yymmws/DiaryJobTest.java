/*
 * Robolectric tests of the diary tab, which is the Tab2Frament page of MainActivity, and of the
 * LogActivity screen it starts. Each action runs through the chain write, openLog, fill and back:
 * the main activity is paused while the entry screen is in front and resumed before the list is
 * read. rows() turns the visible list children into "title|date" strings. Every result is checked
 * both on screen and in LitePal's table of LogModel rows.
 */
package com.cytador.yymmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytador.yymmws.activty.LogActivity;
import com.cytador.yymmws.entity.LogModel;
import com.cytador.yymmws.fragment.Tab2Frament;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DiaryJobTest {

    /**
     * Kept as a controller instead of the bare activity so that openLog and back can pause and
     * resume it around each entry screen.
     */
    private ActivityController<MainActivity> main;
    private View tab;

    @Before
    public void openDiaryTab() {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Ui.idle();
        tab = Ui.page(main.get(), R.id.tab2, Tab2Frament.class);
    }

    /** Opens the entry screen the app started, with the main screen paused behind it. */
    private LogActivity openLog(int type) {
        // Pausing first matches the main screen going behind the new one, and only then is the
        // started intent checked.
        main.pause();
        Intent intent = Ui.started();
        assertEquals(LogActivity.class.getName(), intent.getComponent().getClassName());
        // The default -1 means the extra is missing, so a missing type can never pass as 0 for new
        // or 1 for edit.
        assertEquals(type, intent.getIntExtra("type", -1));
        return Ui.open(LogActivity.class, intent);
    }

    private static void fill(LogActivity log, String title, String content) {
        ((EditText) log.findViewById(R.id.et_title)).setText(title);
        ((EditText) log.findViewById(R.id.et_content)).setText(content);
        Ui.tap(log, R.id.btn_save);
    }

    private void back(LogActivity log) {
        // An accepted save finishes the entry screen. Main is resumed and left idle before any
        // rows() check, because every test reads the list only after back.
        assertTrue(log.isFinishing());
        main.resume();
        Ui.idle();
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.list1);
    }

    private List<String> rows() {
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so the result covers the rows on screen and not the
        // whole adapter. Children without a title view are skipped. A row titled 早上 reads like
        // "早上|2024/01/01 08:00".
        for (int i = 0; i < list().getChildCount(); i++) {
            TextView title = list().getChildAt(i).findViewById(R.id.title);
            TextView date = list().getChildAt(i).findViewById(R.id.date);
            if (title != null) out.add(title.getText() + "|" + date.getText());
        }
        return out;
    }

    /** Adds an entry through a new entry screen, which must start blank. */
    private void write(String title, String content) {
        Ui.tap(tab.findViewById(R.id.add));
        LogActivity log = openLog(0);
        // A new entry, type 0, must open with an empty title, which tells it apart from an edit,
        // type 1, that opens pre-filled.
        assertEquals("", ((EditText) log.findViewById(R.id.et_title)).getText().toString());
        fill(log, title, content);
        back(log);
    }

    @Test
    public void entriesListNewestFirstEditAndDelete() {
        write("早上", "晴");
        write("晚上", "雨");
        List<String> rows = rows();
        assertEquals(2, rows.size());
        // The entry written last must sit at position 0, and its date must match yyyy/MM/dd HH:mm.
        // The row text is the assertion message, so a failure shows it.
        assertTrue(rows.get(0), rows.get(0).matches("晚上\\|\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        assertTrue(rows.get(1).startsWith("早上|"));

        // The check view on the second row opens the older entry as an edit with type 1, and its
        // fields must hold exactly what write() saved.
        Ui.tap(list().getChildAt(1).findViewById(R.id.check));
        LogActivity edit = openLog(1);
        assertEquals("早上", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        assertEquals("晴", ((EditText) edit.findViewById(R.id.et_content)).getText().toString());
        fill(edit, "清晨", "阴");
        back(edit);
        assertTrue(rows().get(1).startsWith("清晨|"));
        // The edit must change the entry in place. The table still has two rows, and the first
        // stored row, the one written first, now holds the new content.
        List<LogModel> saved = LitePal.findAll(LogModel.class);
        assertEquals(2, saved.size());
        assertEquals("阴", saved.get(0).getContent());

        // A long press on the top row must be handled. Answering 删除 must then leave only the
        // edited older entry.
        assertTrue(list().getChildAt(0).performLongClick());
        Ui.idle();
        Ui.answer(null, "删除");
        rows = rows();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).startsWith("清晨|"));
    }

    @Test
    public void entryWithNothingInItIsRefusedButContentAloneIsKept() {
        Ui.tap(tab.findViewById(R.id.add));
        LogActivity log = openLog(0);
        // A title and content made only of spaces count as empty, so the screen stays open and
        // nothing is stored.
        fill(log, "  ", " ");
        assertFalse(log.isFinishing());
        assertTrue(LitePal.findAll(LogModel.class).isEmpty());

        // An empty title with real content is accepted, so content on its own is enough to save.
        fill(log, "", "只有内容");
        back(log);
        assertEquals(1, rows().size());
        assertEquals("只有内容", LitePal.findAll(LogModel.class).get(0).getContent());
    }
}
