/*
 * Robolectric tests that log a user in and check the home screen against the test server's state.
 * They cover the grid's header and button rows, badge counts and pictures, and where a tap on each
 * button leads. Other tests switch the bottom tabs to show that fragments are hidden and reused
 * rather than rebuilt, draw and fling the histogram chart, follow the my tab's rows to their
 * screens, and walk the settings pages before logging out. The helpers at the end wait for the
 * grid to be fully laid out, flatten it to text, count drawn pictures, look up fragments and
 * views, and read private fields by reflection. The saved "login" preference is shared by all
 * tests, so the loops over two accounts remove it before each login.
 */
package com.jalnoria.propertyproject.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.CarQueryActivity;
import com.jalnoria.propertyproject.activity.DailyLogActivity;
import com.jalnoria.propertyproject.activity.EquipmentLogActivity;
import com.jalnoria.propertyproject.activity.EquipmentMaintenanceActivity;
import com.jalnoria.propertyproject.activity.HomeActivity;
import com.jalnoria.propertyproject.activity.LoginActivity;
import com.jalnoria.propertyproject.activity.NoticeActivity;
import com.jalnoria.propertyproject.activity.OnceWeekLogActivity;
import com.jalnoria.propertyproject.activity.ResidentsQueryActivity;
import com.jalnoria.propertyproject.activity.SchedulingActivity;
import com.jalnoria.propertyproject.activity.SecurityGuardActivity;
import com.jalnoria.propertyproject.activity.SettingActivity;
import com.jalnoria.propertyproject.activity.VisitorRegisterActivity;
import com.jalnoria.propertyproject.adapter.home.HomeTwoAdapter;
import com.jalnoria.propertyproject.entity.MySection;
import com.jalnoria.propertyproject.ui.complaint_praise.ComplaintActivity;
import com.jalnoria.propertyproject.ui.data_statistics.DataAllFragment;
import com.jalnoria.propertyproject.ui.home.HomeFragment;
import com.jalnoria.propertyproject.ui.home.MyFragment;
import com.jalnoria.propertyproject.ui.home.ServiceFragment;
import com.jalnoria.propertyproject.ui.work_order.RepairWorkOrderFragment;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.widge.MultiGroupHistogramGroupData;
import com.jalnoria.propertyproject.widge.MultiGroupHistogramView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.State;
import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home grid and its routing, the tabs and the chart, the my tab, settings and log out. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void gridShowsExactlyTheStandInsButtonsOfEachUserWithTheirPictures() throws Exception {
        // Two accounts are checked in turn, because each has its own set of button groups and
        // counts.
        for (String[] user : new String[][]{{"zhangsan", "123456"}, {"lisi", "654321"}}) {
            // The logout test shows that a later launch checks this preference, so it is removed
            // to make the second pass log in afresh rather than start from the first user's saved
            // login.
            SPUtils.remove(RuntimeEnvironment.getApplication(), "login");
            HomeActivity home = TestApp.login(user[0], user[1]);
            RecyclerView grid = grid(home);
            List<String> expected = new ArrayList<>();
            int buttons = 0;
            State state = TestApp.server().state;
            // The expected list is built in the same shape that shown() produces: "# " plus each
            // group name, then each button name, with " (n)" added only for a positive count.
            for (State.ButtonGroup g : state.userByName(user[0]).buttons) {
                expected.add("# " + g.buttonName);
                for (State.Button b : g.sunAppButtonList) {
                    // buttonCounts maps a button code to a function of the user. A code with no
                    // entry falls back to a function returning 0, so that row expects no badge: a
                    // count of 3 gives "name (3)", and a count of 0 gives just "name".
                    int count = state.buttonCounts.getOrDefault(b.identify, u -> 0).apply(state.userByName(user[0]));
                    expected.add(b.buttonName + (count > 0 ? " (" + count + ")" : ""));
                    buttons++;
                }
            }
            assertEquals(expected, shown(grid));
            // Each button's picture is fetched from the stand-in and drawn; the stand-in answers
            // every picture URL with a picture.
            final int n = buttons;
            // Pictures arrive asynchronously, so the test waits until the number of laid-out image
            // views holding a drawable of positive width equals the button count.
            AppHost.idleUntil(() -> pictures(grid) == n);
            assertEquals(n, pictures(grid));
            for (MySection row : ((HomeTwoAdapter) grid.getAdapter()).getData()) {
                if (!row.isHeader) {
                    // Each button's image URL is fetched directly and the pixel at (48, 48) is
                    // checked. The alpha channel is the top byte of the ARGB int, so ">>> 24"
                    // gives 0xff for a fully opaque pixel; header rows have no image and are
                    // skipped.
                    BufferedImage png = ImageIO.read(new URL(row.t.getImgUrl()));
                    assertEquals(row.t.getImgUrl(), 0xff, png.getRGB(48, 48) >>> 24);
                }
            }
        }
    }

    @Test
    public void aBadgeFollowsTheServersStateAtTheNextHomeScreen() throws Exception {
        // A badge reads like "报修工单 (3)". Stripping every non-digit with replaceAll("\\D", "")
        // leaves "3", and parseInt fails if the button shows no badge at all.
        List<String> before = shown(grid(TestApp.login("zhangsan", "123456")));
        String badge = before.stream().filter(b -> b.startsWith("报修工单")).findFirst().get();
        int pending = Integer.parseInt(badge.replaceAll("\\D", ""));
        // Another client takes the pending order r114 into handling.
        TestApp.server().state.tokens.put("t-u1", "u1");
        TestApp.send(TestApp.server().baseUrl() + "project/app/repair/orderReceive", "t-u1", "repairId", "r114",
                "status", "100", "userId", "u1", "beforePicture", "before.jpg");
        // A fresh launch builds a new home screen, which reads the counts again. With pending 3
        // the row must read "报修工单 (2)"; with pending 1 the badge disappears and only the bare name
        // is expected.
        List<String> after = shown(grid((HomeActivity) TestApp.launch()));
        assertTrue(after.toString(), after.contains(pending > 1 ? "报修工单 (" + (pending - 1) + ")" : "报修工单"));
    }

    @Test
    public void eachGridCodeOpensItsScreen() {
        // Maps each grid code to the class that a tap must start. A code missing from the map must
        // start nothing and show the "暂未开放" toast instead.
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("X101", DailyLogActivity.class);
        screens.put("X102", OnceWeekLogActivity.class);
        screens.put("X105", ComplaintActivity.class);
        screens.put("Z101", ResidentsQueryActivity.class);
        screens.put("Z102", VisitorRegisterActivity.class);
        screens.put("Z103", CarQueryActivity.class);
        screens.put("Z104", EquipmentMaintenanceActivity.class);
        screens.put("Z105", SecurityGuardActivity.class);
        screens.put("Z107", RepairWorkOrderFragment.class);
        screens.put("Z109", EquipmentLogActivity.class);
        // This entry is keyed by a button name rather than a code, because that string is the
        // identify value of a row in the second user's grid.
        screens.put("日常巡更", SecurityGuardActivity.class);

        // Collects every tapped code in grid order across both users; the final assert checks the
        // full sequence.
        List<String> tapped = new ArrayList<>();
        for (String[] user : new String[][]{{"zhangsan", "123456"}, {"lisi", "654321"}}) {
            SPUtils.remove(RuntimeEnvironment.getApplication(), "login");
            HomeActivity home = TestApp.login(user[0], user[1]);
            RecyclerView grid = grid(home);
            List<MySection> rows = ((HomeTwoAdapter) grid.getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).isHeader) {
                    continue;
                }
                String code = rows.get(i).t.getIdentify();
                tapped.add(code);
                // Resetting the toasts means a toast left over from an earlier tap cannot satisfy
                // the check for this one.
                ShadowToast.reset();
                TestApp.click(grid.findViewHolderForAdapterPosition(i).itemView);
                // getNextStartedActivity consumes the intent, so each tap sees only the activity
                // that its own click started.
                Intent started = shadowOf(home).getNextStartedActivity();
                if (!screens.containsKey(code)) {
                    assertNull(code, started);
                    assertEquals(code, "暂未开放", TestApp.toast());
                    continue;
                }
                // The check compares the started component's class name. Z107 maps to a class in
                // the work-order package, and that name is still what the intent must carry.
                assertEquals(code, screens.get(code).getName(), started.getComponent().getClassName());
                Bundle extras = started.getExtras();
                // Only these codes carry extras. X101 and X102 pass "log" as 1 and 2, and Z105
                // passes its row's count. The name-keyed entry passes count 0, and the default of
                // -1 makes a missing key fail. Every other mapped code must start with no extras
                // bundle at all.
                switch (code) {
                    case "X101":
                        assertEquals(1, extras.getInt("log"));
                        break;
                    case "X102":
                        assertEquals(2, extras.getInt("log"));
                        break;
                    case "Z105":
                        assertEquals(rows.get(i).t.getCount().intValue(), extras.getInt("count", -1));
                        break;
                    case "日常巡更":
                        assertEquals(0, extras.getInt("count", -1));
                        break;
                    default:
                        assertNull(code, extras);
                }
            }
        }
        // The first ten codes come from the first account and the last three from the second. Z108
        // is not in the map, so it took the toast branch, and Z107 appears for both accounts.
        assertEquals(Arrays.asList("X101", "X102", "X105", "Z101", "Z102", "Z103", "Z104", "Z105", "Z107", "Z109",
                "Z108", "Z107", "日常巡更"), tapped);
    }

    @Test
    public void switchingTabsKeepsEachTabsState() throws Exception {
        HomeActivity home = TestApp.login("zhangsan", "123456");
        List<String> grid = shown(grid(home));
        // The service tab shows the chart. Its data list is read by reflection, and at least 10
        // groups must be loaded.
        TestApp.click(home.findViewById(R.id.home_tab_service));
        ServiceFragment service = fragment(home, ServiceFragment.class);
        MultiGroupHistogramView chart = home.findViewById(R.id.test_chart);
        List<?> chartData = (List<?>) field(chart, "dataList");
        assertTrue(chart.isShown() && chartData.size() >= 10);
        // The home fragment is hidden rather than removed, which is what lets its grid come back
        // later with the same rows.
        assertTrue(fragment(home, HomeFragment.class).isHidden());

        TestApp.click(home.findViewById(R.id.home_tab_my_rl));
        MyFragment my = fragment(home, MyFragment.class);
        assertTrue(service.isHidden() && !my.isHidden());
        TestApp.click(home.findViewById(R.id.home_tab_service));
        // assertSame checks for the same fragment instance and the same chart list object;
        // rebuilding the tab would produce new ones.
        assertSame(service, fragment(home, ServiceFragment.class));
        assertSame(chartData, field(home.findViewById(R.id.test_chart), "dataList"));
        // Showing the service tab again must not add a second child: exactly one DataAllFragment
        // remains in its child manager.
        assertEquals(1, service.getChildFragmentManager().getFragments().size());
        assertTrue(service.getChildFragmentManager().getFragments().get(0) instanceof DataAllFragment);

        TestApp.click(home.findViewById(R.id.home_tab_life));
        assertFalse(fragment(home, HomeFragment.class).isHidden());
        assertEquals(grid, shown(grid(home)));
        TestApp.click(home.findViewById(R.id.home_tab_my_rl));
        assertSame(my, fragment(home, MyFragment.class));

        // Recreated (a rotation), the screen starts again at the home tab, with one fragment.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        TestApp.click(c.get().findViewById(R.id.home_tab_service));
        // Only fragments placed in the main container are counted. There must be exactly one, so
        // the fragment the system restores is not stacked with a newly added one.
        assertEquals(1, c.recreate().get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.home_replace_frameLayout).count());
    }

    /**
     * Native graphics mode backs the Canvas with a real bitmap, so the chart's drawing code
     * actually runs against pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void theChartDrawsWithoutColoursAndAFlingAsksForTheRedrawThatMovesIt() throws Exception {
        HomeActivity home = TestApp.login("zhangsan", "123456");
        TestApp.click(home.findViewById(R.id.home_tab_service));
        MultiGroupHistogramView chart = home.findViewById(R.id.test_chart);
        // A chart built with null attributes has no styled colours. The first half of the test
        // passes as long as draw() returns without throwing for it.
        MultiGroupHistogramView plain = new MultiGroupHistogramView(home, null);
        plain.setDataList((List<MultiGroupHistogramGroupData>) field(chart, "dataList"));
        // An exact 1080 by 600 measure and layout give the view a size before draw() is called.
        plain.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        plain.layout(0, 0, 1080, 600);
        plain.draw(new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)));

        // The gesture goes down at x 900, moves to 600 after 10 ms and lifts at 300 after 20 ms, a
        // fast 600 px leftward fling at mid-height.
        long t = SystemClock.uptimeMillis();
        float y = chart.getHeight() / 2f;
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 600, y, 0));
        // The invalidated flag is cleared after the move, so the assert below reflects only the
        // redraw requested by the up event.
        shadowOf(chart).clearWasInvalidated();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, y, 0));
        assertTrue(shadowOf(chart).wasInvalidated());
    }

    @Test
    public void myTabShowsTheUserAndOpensSchedulingNoticesAndSettings() {
        HomeActivity home = TestApp.login("lisi", "654321");
        TestApp.click(home.findViewById(R.id.home_tab_my_rl));
        assertEquals("lisi", ((TextView) home.findViewById(R.id.fragment_my_user_name_tv)).getText().toString());
        // The position field must show this exact text for the second account.
        assertEquals("李四", ((TextView) home.findViewById(R.id.fragment_my_user_position_tv)).getText().toString());
        RecyclerView rows = home.findViewById(R.id.fragment_my_rv);
        String[] titles = {"排班管理", "消息通知", "设置"};
        Class<?>[] screens = {SchedulingActivity.class, NoticeActivity.class, SettingActivity.class};
        for (int i = 0; i < 3; i++) {
            // adapter position 0 is the header
            View row = rows.findViewHolderForAdapterPosition(i + 1).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.recycler_my_tv)).getText().toString());
            TestApp.click(row);
            // The started screen is followed, and both its class and its head title must match the
            // tapped row.
            Activity opened = AppHost.follow(home);
            assertEquals(screens[i], opened.getClass());
            assertEquals(titles[i], ((TextView) opened.findViewById(R.id.head_text)).getText().toString());
        }
    }

    @Test
    public void settingsPagesOpenAndLogOutAsksForALoginAtTheNextLaunch() {
        HomeActivity home = TestApp.login("zhangsan", "123456");
        TestApp.click(home.findViewById(R.id.home_tab_my_rl));
        RecyclerView myRows = home.findViewById(R.id.fragment_my_rv);
        // Adapter position 3 is the third row after the header, the settings row.
        TestApp.click(myRows.findViewHolderForAdapterPosition(3).itemView);
        SettingActivity setting = (SettingActivity) AppHost.follow(home);
        RecyclerView rows = setting.findViewById(R.id.activity_setting_rv);

        // The first settings row opens the profile page. After going back, its phone text is gone,
        // showing that the page was removed from the container.
        TestApp.click(rows.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(TestApp.texts(setting).containsAll(Arrays.asList("个人资料", "张三", "13900000000")));
        // visible() is needed because every page in the settings container has its own head_back,
        // and only the shown one belongs to the top page.
        TestApp.click(visible(setting, R.id.head_back));
        assertFalse(TestApp.texts(setting).contains("13900000000"));

        TestApp.click(rows.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(TestApp.texts(setting).containsAll(Arrays.asList("账户与安全", "修改密码")));
        RecyclerView account = visible(setting, R.id.fragment_account_rv);
        // The first account row opens the password form, a second level inside the same container.
        TestApp.click(account.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(TestApp.texts(setting).containsAll(Arrays.asList("原密码", "新密码", "确认密码")));
        TestApp.click(visible(setting, R.id.head_back));
        // Back goes up only one level, to the account page, not to the settings list.
        assertTrue(TestApp.texts(setting).contains("账户与安全"));

        TestApp.click(setting.findViewById(R.id.footer_setting_tv));
        // "0" is also the default, so this passes whether logout reset the key to "0" or removed
        // it.
        assertEquals("0", SPUtils.get(setting, "login", "0"));
        assertTrue(setting.isFinishing());
        assertTrue(AppHost.follow(setting) instanceof LoginActivity);
        // Logout finishes settings and opens the login screen, and a fresh launch also lands on
        // the login screen.
        assertTrue(TestApp.launch() instanceof LoginActivity);
    }

    // --- helpers ---

    private static RecyclerView grid(HomeActivity home) {
        // The wait needs an adapter, data, and every item laid out as a child. shown() and
        // pictures() walk only children, so any unbound row would be missed; this holds only while
        // the whole grid fits on screen.
        RecyclerView grid = home.findViewById(R.id.provider_home_two_rv);
        AppHost.idleUntil(() -> grid.getAdapter() != null && ((HomeTwoAdapter) grid.getAdapter()).getData().size() > 0
                && grid.getChildCount() == grid.getAdapter().getItemCount());
        return grid;
    }

    /** The grid as shown: "# header" rows and "name (badge)" buttons, in order. */
    private static List<String> shown(RecyclerView grid) {
        // A child holding the head text view is a header. Any other child is read as a button row
        // whose badge view must exist and counts only when VISIBLE.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View v = grid.getChildAt(i);
            TextView head = v.findViewById(R.id.recycler_home_two_head_tv);
            if (head != null) {
                out.add("# " + head.getText());
                continue;
            }
            TextView badge = v.findViewById(R.id.recycler_home_two_content_iv2);
            out.add(((TextView) v.findViewById(R.id.recycler_home_two_content_tv)).getText()
                    + (badge.getVisibility() == View.VISIBLE ? " (" + badge.getText() + ")" : ""));
        }
        return out;
    }

    /**
     * A drawable counts only with a positive intrinsic width, so an empty drawable (width -1) is
     * not counted. Header children lack the image view and are skipped.
     */
    private static int pictures(RecyclerView grid) {
        int n = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView iv = grid.getChildAt(i).findViewById(R.id.recycler_home_two_content_iv);
            Drawable d = iv == null ? null : iv.getDrawable();
            if (d != null && d.getIntrinsicWidth() > 0) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the first fragment of the class in the activity's manager; otherwise it throws an
     * AssertionError naming the class, so the test fails clearly.
     */
    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The shown view with this id in the settings' fragment container (the pages share head_back). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T visible(Activity activity, int id) {
        // Collects every view with the id under the settings container and returns the first one
        // that is shown.
        List<View> found = new ArrayList<>();
        collect(activity.findViewById(R.id.activity_setting_fl), id, found);
        for (View v : found) {
            if (v.isShown()) {
                return (T) v;
            }
        }
        throw new AssertionError("no shown view " + id);
    }

    /**
     * A depth-first walk that checks each parent before its children, so results come out in
     * layout order.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /**
     * getDeclaredField searches only the runtime class and not its superclasses, so the field must
     * be declared on that class itself. setAccessible lets a private field be read.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
