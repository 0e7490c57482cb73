package start;

import android.app.Activity;
import android.widget.EditText;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.activity.GuideActivity;
import com.jalnoria.propertyproject.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): starts the backend stand-in, launches GuideActivity under Robolectric,
 * follows each activity the app starts, prints each screen's visible texts and writes a PNG of
 * each under target/screens/. With -Dstart.user and -Dstart.password it types them into the
 * login screen and taps 登录, as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + AppHost.server().baseUrl());
        Activity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        int n = 0;
        while (activity != null && n < 6) {
            AppHost.settle(500);
            show(activity, ++n);
            if (activity instanceof LoginActivity && System.getProperty("start.user") != null) {
                ((EditText) activity.findViewById(R.id.fragment_login_phone_edt)).setText(System.getProperty("start.user"));
                ((EditText) activity.findViewById(R.id.fragment_login_pass_edt)).setText(System.getProperty("start.password", ""));
                activity.findViewById(R.id.fragment_login_bt).performClick();
                System.setProperty("start.user", "");
                System.clearProperty("start.user");
            }
            activity = AppHost.follow(activity);
        }
    }

    private static void show(Activity activity, int n) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + n + ": " + name);
        for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        File png = new File("target/screens/" + n + "-" + name + ".png");
        AppHost.screenshot(activity, png);
        System.out.println("   (picture: " + png.getPath() + ")");
    }
}
