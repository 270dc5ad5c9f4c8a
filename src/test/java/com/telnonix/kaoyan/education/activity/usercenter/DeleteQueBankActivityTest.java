/*
 * Exercises the bank list screen under Robolectric against real folders in the app's files
 * directory. setUp makes a "banks" folder holding one bank folder and a plain text file, and
 * points DataManager.pathRoot at it, so the activity lists that folder. Each test writes its own
 * zip download, opens the activity, and taps rows to unzip or delete. It then checks both the rows
 * on screen and the files on disk. tearDown clears pathRoot after every test.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Screens;
import com.telnonix.kaoyan.education.manager.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeleteQueBankActivityTest {

    /**
     * The folder made in setUp, to which each test adds its own zip download.
     */
    private File banks;

    /** Nothing in the app sets pathRoot (the download folder); points it at one holding these folders. */
    static File banksFolder(String... folders) {
        // The folder is always "banks" under the application's files directory. mkdirs also
        // creates "banks" itself, so with no folder names nothing is created and only pathRoot is
        // set.
        File banks = new File(RuntimeEnvironment.getApplication().getFilesDir(), "banks");
        for (String folder : folders) {
            new File(banks, folder).mkdirs();
        }
        DataManager.pathRoot = banks.getPath();
        return banks;
    }

    @Before
    public void setUp() throws IOException {
        banks = banksFolder("2019政治");
        // The expected rows never include this plain file, so the tests check that only folders
        // and zip files are listed.
        new File(banks, "notes.txt").createNewFile();
    }

    @After
    public void tearDown() {
        DataManager.pathRoot = "";
    }

    private static String[] rows(DeleteQueBankActivity activity) {
        ListView list = activity.findViewById(R.id.delete_test_list);
        // One name per adapter entry, each read from the row view that Screens.row gives for that
        // position.
        String[] names = new String[list.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            View row = Screens.row(list, i);
            // Appending the marker lets one string array check both the name and the delete mode,
            // for example "2019政治 删除" while delete mode is on.
            boolean marked = row.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE;
            names[i] = ((TextView) row.findViewById(R.id.tv_file_name)).getText() + (marked ? " 删除" : "");
        }
        return names;
    }

    private static void tap(DeleteQueBankActivity activity, int position) {
        ListView list = activity.findViewById(R.id.delete_test_list);
        // With a null view and the position as id, the list's item-click listener is called
        // directly, with no touch events.
        list.performItemClick(null, position, position);
    }

    @Test
    public void listsBanksUnzipsADownloadAndDeletesABankInDeleteMode() throws IOException {
        // A real zip with one entry inside a folder, so unzipping must recreate
        // "2020英语/questions.txt" holding the bytes "1001".
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(banks, "2020英语.zip")))) {
            zip.putNextEntry(new ZipEntry("2020英语/questions.txt"));
            zip.write("1001".getBytes());
        }
        DeleteQueBankActivity activity = Robolectric.buildActivity(DeleteQueBankActivity.class).setup().get();
        assertEquals("题库下载", ((TextView) activity.findViewById(R.id.btn_title)).getText().toString());
        // Before any tap, the download is listed by its zip file name after the bank folder.
        assertArrayEquals(new String[]{"2019政治", "2020英语.zip"}, rows(activity));

        // Tapping the zip row unzips it: the row becomes the folder name, the entry's bytes come
        // out unchanged, and the toast ends with the zip's name.
        tap(activity, 1);
        assertArrayEquals(new String[]{"2019政治", "2020英语"}, rows(activity));
        assertEquals("1001", new String(Files.readAllBytes(new File(banks, "2020英语/questions.txt").toPath())));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("2020英语.zip文件完成！"));

        // The right title button turns on delete mode and marks every row. A tap then deletes that
        // bank folder from disk. A second press leaves delete mode, and the list no longer has the
        // deleted bank.
        activity.findViewById(R.id.btn_title_right).performClick();
        assertArrayEquals(new String[]{"2019政治 删除", "2020英语 删除"}, rows(activity));
        tap(activity, 0);
        assertFalse(new File(banks, "2019政治").exists());
        activity.findViewById(R.id.btn_title_right).performClick();
        assertArrayEquals(new String[]{"2020英语"}, rows(activity));

        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBrokenDownloadIsReportedAndKept() throws IOException {
        // The entry holds 4096 zero bytes, and the file is then cut to its first 60 bytes, so it
        // is no longer a whole zip.
        File download = new File(banks, "2021数学.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(download))) {
            zip.putNextEntry(new ZipEntry("2021数学/questions.txt"));
            zip.write(new byte[4096]);
        }
        byte[] whole = Files.readAllBytes(download.toPath());
        Files.write(download.toPath(), Arrays.copyOf(whole, 60));
        DeleteQueBankActivity activity = Robolectric.buildActivity(DeleteQueBankActivity.class).setup().get();

        // Row 1 is the damaged download, after the bank folder.
        tap(activity, 1);

        // The toast starts with "解压" followed by a java.io exception name; the damaged zip is kept
        // on disk and still listed under its zip name.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("解压java.io."));
        assertTrue(download.exists());
        assertArrayEquals(new String[]{"2019政治", "2021数学.zip"}, rows(activity));
    }
}
