package com.jalnoria.propertyproject;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.jalnoria.propertyproject.activity.GuideActivity;
import com.jalnoria.propertyproject.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendServer;
import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the stand-in, starting screens as the app does, a real login. */
public class TestApp {

    /**
     * The stand-in; also re-arms ButterKnife's click debounce, whose static flag stays off when a
     * test ends before the main looper ran its re-enable message.
     */
    public static BackendServer server() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return AppHost.server();
    }

    /** Launches the app at GuideActivity and returns the activity it goes on to. */
    public static Activity launch() {
        server();
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        return AppHost.follow(guide);
    }

    /** Logs in through the real login screen and returns the home screen it opens. */
    public static HomeActivity login(String user, String password) {
        Activity login = launch();
        type(login, R.id.fragment_login_phone_edt, user);
        type(login, R.id.fragment_login_pass_edt, password);
        login.findViewById(R.id.fragment_login_bt).performClick();
        Activity home = AppHost.follow(login);
        assertTrue("login of " + user + " did not open home", home instanceof HomeActivity);
        return (HomeActivity) home;
    }

    /** Starts an activity the way the app starts it (an intent with the extras) and settles. */
    public static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppHost.settle(300);
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        view.performClick();
        AppHost.settle(300);
    }

    public static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The camera's part: answers the camera that CapturePhotoHelper started (request 1111) with a
     * JPEG of the colour in its output file, and returns that file.
     */
    public static File takePhoto(Activity activity, int rgb) throws IOException {
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1111, camera.requestCode);
        if (shadowOf(activity).peekNextStartedActivity() == camera.intent) {
            shadowOf(activity).getNextStartedActivity();
        }
        File photo = writeJpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), rgb);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        AppHost.settle(200);
        return photo;
    }

    /**
     * A form POST of the field/value pairs to the stand-in's url (a GET when there are none), with
     * the token when given; the answer's text.
     */
    public static String send(String url, String token, String... fields) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            c.setRequestProperty("X-Access-Token", token);
        }
        if (fields.length > 0) {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A plain 64x48 JPEG picture of one colour. */
    public static File writeJpeg(File file, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
