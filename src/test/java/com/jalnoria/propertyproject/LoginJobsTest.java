/*
 * Robolectric tests that run the app from GuideActivity against the local backend through AppHost
 * and TestApp. They cover the version check, login and its stored result, and the login screen's
 * controls. The version tests set LoginRoutes system properties before the server and
 * GuideActivity start, so the version check sees them. Each test then drives the real screens and
 * checks toasts, dialogs, input types and the next started activity.
 */
package com.jalnoria.propertyproject;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnoria.propertyproject.activity.GuideActivity;
import com.jalnoria.propertyproject.activity.HomeActivity;
import com.jalnoria.propertyproject.activity.LoginActivity;
import com.jalnoria.propertyproject.activity.WebPayActivity;
import com.jalnoria.propertyproject.util.ForceUpdateDialog;
import com.jalnoria.propertyproject.util.UpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import backend.LoginRoutes;
import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, version check, login, the stored login, the login screen's controls. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @After
    public void resetVersion() {
        // These are JVM-wide system properties; without clearing them, a newer or forced version
        // would leak into the tests that run after this one.
        System.clearProperty(LoginRoutes.VERSION_NUM);
        System.clearProperty(LoginRoutes.VERSION_FORCE);
    }

    @Test
    public void launchUpToDateWithoutLoginOpensLogin() {
        assertTrue(TestApp.launch() instanceof LoginActivity);
    }

    @Test
    public void newerVersionOffersUpdateAndSkipGoesToLogin() {
        // Set before server() and before GuideActivity is built, so the version answer on launch
        // carries "2".
        System.setProperty(LoginRoutes.VERSION_NUM, "2");
        TestApp.server();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Runs the main looper for up to 10 s until a dialog appears; the network answer arrives
        // asynchronously.
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && !(dialog instanceof ForceUpdateDialog));
        // While the optional update dialog is open, the guide has not started the next screen yet.
        assertNull(shadowOf(guide).getNextStartedActivity());
        // 立即更新 downloads the package that the stand-in answers by default.
        shadowOf(guide.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted before the click, so the download goes ahead.
        dialog.findViewById(R.id.update).performClick();
        TextView progress = dialog.findViewById(R.id.update_progress);
        AppHost.idleUntil(() -> progress.getText().toString().startsWith("下载"));
        // The failure message is the progress text itself, so a wrong download path is visible in
        // the test output.
        assertTrue(progress.getText().toString(), progress.getText().toString().endsWith("wuguan/wuguan.apk"));
        // Skipping the update closes the dialog, and only then does the guide move on to login.
        dialog.findViewById(R.id.noUpdate).performClick();
        assertTrue(AppHost.follow(guide) instanceof LoginActivity);
    }

    @Test
    public void forcedNewerVersionLeavesNoWayPast() {
        System.setProperty(LoginRoutes.VERSION_NUM, "2");
        System.setProperty(LoginRoutes.VERSION_FORCE, "true");
        TestApp.server();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ForceUpdateDialog);
        // A forced update hides the skip button and cannot be cancelled. Waiting another 300 ms
        // then proves the guide never starts another screen.
        assertEquals(View.GONE, dialog.findViewById(R.id.noUpdate).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        AppHost.settle(300);
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void loginShowsTheUsersGridAndIsStoredForTheNextLaunch() {
        // The home grid depends on the user: this account gets one entry and not the other.
        HomeActivity home = TestApp.login("lisi", "654321");
        AppHost.settle(500);
        assertTrue(TestApp.texts(home).contains("报修工单"));
        assertFalse(TestApp.texts(home).contains("住户查询"));
        // The second launch skips the login screen because the first login was stored.
        assertTrue(TestApp.launch() instanceof HomeActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        Activity login = TestApp.launch();
        TestApp.type(login, R.id.fragment_login_phone_edt, "zhangsan");
        TestApp.type(login, R.id.fragment_login_pass_edt, "bad");
        login.findViewById(R.id.fragment_login_bt).performClick();
        // idleUntil returns false on timeout without failing, so the assertion that follows is
        // what reports a missing or different toast.
        AppHost.idleUntil(() -> "用户名或密码错误".equals(TestApp.toast()));
        assertEquals("用户名或密码错误", TestApp.toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // With both fields empty, the latest toast text is still the server's message and no
        // screen starts. This holds whether the app repeats the message or shows no new toast.
        TestApp.type(login, R.id.fragment_login_phone_edt, "");
        TestApp.type(login, R.id.fragment_login_pass_edt, "");
        TestApp.click(login.findViewById(R.id.fragment_login_bt));
        assertEquals("用户名或密码错误", TestApp.toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordEyePrivacyAndDoubleBack() {
        Activity login = TestApp.launch();
        EditText pass = login.findViewById(R.id.fragment_login_pass_edt);
        // The eye button toggles the input type: the first tap shows the password as plain text,
        // and the second restores the password class and variation.
        TestApp.click(login.findViewById(R.id.fragment_login_pass_look));
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pass.getInputType());
        TestApp.click(login.findViewById(R.id.fragment_login_pass_look));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pass.getInputType());

        TestApp.click(login.findViewById(R.id.fragment_login_privacy_statement));
        assertTrue(AppHost.follow(login) instanceof WebPayActivity);

        // The first back press only warns with a toast; the second is expected to call
        // System.exit(0).
        login.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出应用", TestApp.toast());
        SecurityManager before = System.getSecurityManager();
        // checkExit throws, so the app's System.exit surfaces here as a SecurityException instead
        // of ending the test JVM. checkPermission is left empty so that all other checks,
        // including restoring the previous manager in finally, pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            login.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            // AssertionError is not a SecurityException, so it escapes the catch and fails the
            // test when the second press does not exit.
            throw new AssertionError("the second back press did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
            assertTrue(login.isFinishing());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
