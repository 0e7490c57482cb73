package com.jalnoria.propertyproject.tools;

import android.Manifest;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.ResidentsQueryActivity;
import com.jalnoria.propertyproject.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the tool jobs rest on: search hints, completion and filtering; the sign-in's location fixes. */
@RunWith(RobolectricTestRunner.class)
public class ToolRulesTest {

    @Test
    public void searchHintsAutoCompleteCapAndResults() {
        ResidentsQueryActivity a = TestApp.start(ResidentsQueryActivity.class, null);
        RecyclerView hints = a.findViewById(R.id.search_view_hint_rv);
        RecyclerView complete = a.findViewById(R.id.search_view_complete_rv);
        a.findViewById(R.id.search_view_et).requestFocus();
        assertEquals(List.of("王1", "王2", "王3", "王4"), ToolJobsTest.rows(hints));
        TestApp.type(a, R.id.search_view_et, "王");
        assertEquals(List.of("王超0", "王超1", "王超2", "王超3"), ToolJobsTest.rows(complete));
        TestApp.type(a, R.id.search_view_et, "超7");
        assertEquals(List.of("王超7"), ToolJobsTest.rows(complete));
        RecyclerView list = a.findViewById(R.id.activity_residents_query_list);
        assertEquals(10, ToolJobsTest.search(a, "王", list).size());
        assertEquals(10, ToolJobsTest.search(a, " ", list).size());
        assertEquals(List.of("王超1"), ToolJobsTest.search(a, " 超1 ", list));
    }

    @Test
    public void signInWaitsOnAFailedFixAndKeepsOneLocationClient() {
        TestApp.login("wangwu", "111111");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        System.setProperty("baidu.location.fail", "true");
        try {
            SignInActivity failed = TestApp.start(SignInActivity.class, null);
            TestApp.click(failed.findViewById(R.id.ll_sign_click));
            assertEquals("请等待定位完成！", TestApp.toast());
            assertNull(shadowOf(failed).getNextStartedActivity());
        } finally {
            System.clearProperty("baidu.location.fail");
        }

        // With the permissions held, the map starts from the permission callback and again after
        // it; a repeating fix reaches the screen once, from the one client left running.
        System.setProperty("baidu.location.repeat", "true");
        try {
            ShadowLog.clear();
            TestApp.start(SignInActivity.class, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(1, ShadowLog.getLogsForTag("SignInActivity").stream()
                    .filter(l -> l.msg.startsWith("sign重新进入监听")).count());
        } finally {
            System.clearProperty("baidu.location.repeat");
        }
    }
}
