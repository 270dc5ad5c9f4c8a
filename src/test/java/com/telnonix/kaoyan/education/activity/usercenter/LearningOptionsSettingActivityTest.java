/*
 * Checks the learning-options screen against its two stores: the "phone" string in ConfigManager,
 * which marks the user as signed in, and the switches in SettingConfig. Tests write to these
 * stores before open() builds the activity, because the assertions expect the screen to show the
 * stored values right after setup. Clicks are then checked against the stored setting, the switch
 * image's drawable resource, the next started intent, the latest dialog or the latest toast. One
 * test draws the window into a bitmap to compare colours in night and day mode.
 */
package com.telnonix.kaoyan.education.activity.usercenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.setting.SettingConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearningOptionsSettingActivityTest {

    /**
     * Both singletons come from the Robolectric application, and the tests read and write them
     * directly.
     */
    private ConfigManager config;
    private SettingConfig settings;

    @Before
    public void setUp() {
        config = ConfigManager.Instance(RuntimeEnvironment.getApplication());
        settings = SettingConfig.Instance(RuntimeEnvironment.getApplication());
    }

    private LearningOptionsSettingActivity open() {
        return Robolectric.buildActivity(LearningOptionsSettingActivity.class).setup().get();
    }

    /**
     * Compares drawable resource ids rather than pixels, using the resource the ImageView's
     * drawable was created from.
     */
    private static int image(LearningOptionsSettingActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String label(LearningOptionsSettingActivity activity) {
        return ((TextView) activity.findViewById(R.id.loginOperateTextView)).getText().toString();
    }

    @Test
    public void showsTheStoredSwitchesAndTheSignedInState() {
        // A non-empty phone counts as signed in: the label reads "退出登录" and the logout row is
        // visible. Two switches are stored on and question_on is left off, so the expected images
        // are on, off, on.
        config.putString("phone", "13800000000");
        settings.setScreenLit(true);
        settings.setRightMode(true);
        LearningOptionsSettingActivity activity = open();

        assertEquals(R.drawable.on, image(activity, R.id.set_image_screen_lit));
        assertEquals(R.drawable.off, image(activity, R.id.set_image_question_on));
        assertEquals(R.drawable.on, image(activity, R.id.set_image_right_mode));
        assertEquals("退出登录", label(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_logout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.set_comment).getVisibility());
    }

    @Test
    public void eachSwitchFlipsItsSettingAndItsImage() {
        LearningOptionsSettingActivity activity = open();
        // Each entry holds the view to click, the image that shows the switch, and the setting it
        // must flip. For play_single and auto_next_title the clicked view is the image itself, and
        // set_boundary drives isBackgroundPlay.
        Object[][] switches = {
                {R.id.set_screen_lit, R.id.set_image_screen_lit, (BooleanSupplier) settings::isScreenLit},
                {R.id.set_image_play_single, R.id.set_image_play_single, (BooleanSupplier) settings::isPlaySingle},
                {R.id.set_question_on, R.id.set_image_question_on, (BooleanSupplier) settings::isQuestionOn},
                {R.id.set_right_mode, R.id.set_image_right_mode, (BooleanSupplier) settings::isRightMode},
                {R.id.set_boundary, R.id.set_image_boundary, (BooleanSupplier) settings::isBackgroundPlay},
                {R.id.set_auto_syncho, R.id.set_image_auto_syncho, (BooleanSupplier) settings::isSyncho},
                {R.id.set_auto_next_title, R.id.set_auto_next_title, (BooleanSupplier) settings::isAutoNextTitle},
        };
        for (Object[] row : switches) {
            BooleanSupplier value = (BooleanSupplier) row[2];
            // The value is read before each click, so the loop holds whatever the defaults are.
            // For example, if isScreenLit starts false, the click must make it true and show
            // R.drawable.on.
            boolean before = value.getAsBoolean();
            activity.findViewById((int) row[0]).performClick();
            assertEquals(!before, value.getAsBoolean());
            assertEquals(before ? R.drawable.off : R.drawable.on, image(activity, (int) row[1]));
        }
    }

    /** The colour the screen draws mid-way along the night mode row, blank between label and switch. */
    private static int blankSpot(LearningOptionsSettingActivity activity) {
        // Draws the whole decor view into a bitmap of its own size, then reads the pixel at the
        // centre of the night-mode row. The row's window position is its top-left, so a row at (0,
        // 300) sized 1080×150 is sampled at (540, 375).
        View screen = activity.getWindow().getDecorView();
        View row = activity.findViewById(R.id.set_right_mode);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        return bitmap.getPixel(at[0] + row.getWidth() / 2, at[1] + row.getHeight() / 2);
    }

    /**
     * NATIVE graphics mode is needed so that draw() paints real pixels into the bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nightModeDimsTheScreenAndDayModeClearsIt() {
        LearningOptionsSettingActivity activity = open();

        // The first click must give the dimmed colour at the sampled spot, and the second click
        // the plain white.
        activity.findViewById(R.id.set_right_mode).performClick();
        assertEquals(0xff666666, blankSpot(activity));
        activity.findViewById(R.id.set_right_mode).performClick();
        assertEquals(0xffffffff, blankSpot(activity));
    }

    @Test
    public void rowsOpenTheirScreensAndBackCloses() {
        // The stored "qun" value is expected at the end of the QQ intent's data, URL-encoded as
        // "&k=K555".
        config.putString("qun", "K555");
        LearningOptionsSettingActivity activity = open();
        Object[][] rows = {
                {R.id.set_delete_data, DeleteQueBankActivity.class},
                {R.id.set_about, AboutMiKaoShiActivity.class},
                {R.id.btn_title_right, MyFavWordActivity.class},
        };
        for (Object[] row : rows) {
            activity.findViewById((int) row[0]).performClick();
            // getNextStartedActivity takes intents in the order they were started, so each click
            // is matched to its own target class.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.set_qq).performClick();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertTrue(qq.getDataString().endsWith("%26k%3DK555"));
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logsOutAfterConfirmingAndOnlyWhenSignedIn() {
        config.putString("phone", "13800000000");
        LearningOptionsSettingActivity activity = open();

        // Signed in, the row asks for confirmation first.
        activity.findViewById(R.id.set_userloginoperate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Alert dialog buttons deliver their click through a handler message, so the main looper
        // is idled before the logout is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", config.loadString("phone"));
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("登录", label(activity));

        // Clearing the recorded dialog makes the null check see only the second click's result:
        // signed out, the row shows no dialog.
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.set_userloginoperate).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theLogoutButtonLogsOutAtOnce() {
        config.putString("phone", "13800000000");
        LearningOptionsSettingActivity activity = open();

        // This button logs out without a dialog, and its toast differs from the dialog path by the
        // trailing "！".
        activity.findViewById(R.id.btn_logout).performClick();
        assertEquals("", config.loadString("phone"));
        assertEquals("已退出登录！", ShadowToast.getTextOfLatestToast());
    }
}
