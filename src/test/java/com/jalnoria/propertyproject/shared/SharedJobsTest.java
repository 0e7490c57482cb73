/*
 * Exercises three shared jobs through real screens under Robolectric. In the first, a camera photo
 * on the sign-in form is uploaded when the form is submitted and then fetched back byte for byte
 * from the server's files. In the second, a thumbnail tap opens a paged full-screen viewer whose
 * indicator follows the pager. In the third, a location fix given through baidu.location.* system
 * properties reaches the sign-in address and the intent that screen starts. System properties are
 * JVM-wide, so resetFix clears them after every test; otherwise one test's fix would carry into
 * the tests after it.
 */
package com.jalnoria.propertyproject.shared;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.SignInActivity;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalDetailActivity;
import com.jalnoria.propertyproject.ui.sign.SignOperateActivity;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import javax.imageio.ImageIO;

import start.AppHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared pieces' jobs: a photo taken and uploaded, a photo full screen and paged, a location fix. */
@RunWith(RobolectricTestRunner.class)
public class SharedJobsTest {

    /**
     * Runs after every test, whether it passed or failed, and clears each of the eight keys that
     * locationFixReachesTheSignInScreen sets.
     */
    @After
    public void resetFix() {
        for (String key : new String[]{"lat", "lng", "province", "city", "district", "street", "streetNumber", "pois"}) {
            System.clearProperty("baidu.location." + key);
        }
    }

    /**
     * Logs in as lisi and opens the sign-in form with a position and a house, takes a photo, types
     * the remark and submits; the upload's URL is read from the activity's private handleImageUrl
     * field, since no view shows it.
     */
    @Test
    public void photoTakenOnTheSignInScreenIsUploadedAndServedBack() throws Exception {
        TestApp.login("lisi", "654321");
        Bundle extras = new Bundle();
        extras.putString("signPosition", "东城区东长安街1号");
        extras.putString("signHouse", "天安门");
        SignOperateActivity sign = TestApp.start(SignOperateActivity.class, extras);
        RecyclerView tiles = sign.findViewById(R.id.layout_up_image_rv);

        // Tapping the add tile opens the camera for result 1111 with an output file.
        TestApp.click(tiles.findViewHolderForAdapterPosition(0).itemView);
        // The camera is answered with a picture of a single colour, 0x3366cc (red 0x33, green
        // 0x66, blue 0xcc); those channels are checked again once the upload is stored.
        File photo = TestApp.takePhoto(sign, 0x3366cc);
        assertEquals(2, tiles.getAdapter().getItemCount()); // the photo and the add tile

        TestApp.type(sign, R.id.sign_oper_et_content, "巡查东门");
        TestApp.click(sign.findViewById(R.id.signoper_btn_submit));
        // The submit uploads asynchronously, so the test idles until the field turns non-null
        // instead of asserting right after the click.
        AppHost.idleUntil(() -> field(sign, "handleImageUrl") != null);
        String url = (String) field(sign, "handleImageUrl");
        // The URL must be the base URL, then files/, then word characters and .jpg; Pattern.quote
        // keeps dots in the base URL from acting as regex wildcards.
        assertTrue(url, url.matches(java.util.regex.Pattern.quote(TestApp.server().baseUrl()) + "files/\\w+\\.jpg"));
        // The last path segment is the key the server stores the bytes under, and the same URL
        // fetched over HTTP must return exactly those bytes.
        byte[] stored = TestApp.server().state.files.get(url.substring(url.lastIndexOf('/') + 1));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(stored, in.readAllBytes());
        }
        // what was stored is the (compressed) photo
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(stored));
        assertEquals(64, uploaded.getWidth());
        assertEquals(48, uploaded.getHeight());
        // Reads the centre pixel (32, 24) of the 64 by 48 result; JPEG compression shifts channel
        // values, so blue and red need only be within 12 of 0xcc and 0x33, and green is not
        // compared.
        int rgb = uploaded.getRGB(32, 24);
        assertTrue(Integer.toHexString(rgb), Math.abs((rgb & 0xff) - 0xcc) < 12 && Math.abs((rgb >> 16 & 0xff) - 0x33) < 12);
    }

    /**
     * Three URLs joined by ';' in the picture field give three thumbnails; tapping the second
     * opens the viewer at item 1, and the indicator reads item plus one over the count, so "2/3".
     */
    @Test
    public void thumbnailOpensThePhotoFullScreenAndPagesThroughTheOthers() {
        String files = TestApp.server().baseUrl() + "files/";
        Bundle extras = new Bundle();
        extras.putString("response", "{\"picture\":\"" + files + "rizhi.png;" + files + "tousu.png;" + files + "fangke.png\","
                + "\"exceExplain\":\"门禁损坏\",\"problemsType_dictText\":\"设施\"}");
        AbnormalDetailActivity detail = TestApp.start(AbnormalDetailActivity.class, extras);
        RecyclerView thumbs = detail.findViewById(R.id.activity_abnormal_detail_rv);
        assertEquals(3, thumbs.getAdapter().getItemCount());

        TestApp.click(thumbs.findViewHolderForAdapterPosition(1).itemView);
        ViewPagerActivity viewer = (ViewPagerActivity) AppHost.follow(detail);
        ViewPager pager = viewer.findViewById(R.id.view_pager_vp);
        TextView indicator = viewer.findViewById(R.id.view_pager_indicator);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());
        // The page change is animated, so settle(300) idles long enough for the scroll and its
        // page callback to finish before the indicator is read.
        pager.setCurrentItem(2, true);
        AppHost.settle(300);
        assertEquals("3/3", indicator.getText().toString());
        pager.setCurrentItem(0, true);
        AppHost.settle(300);
        assertEquals("1/3", indicator.getText().toString());
        // a tap on the picture closes the viewer
        TestApp.click(pager.getChildAt(0));
        assertTrue(viewer.isFinishing());
    }

    /**
     * pois holds two names separated by '|'; only the first, 和平饭店, is expected in the address text
     * and in the signHouse extra.
     */
    @Test
    public void locationFixReachesTheSignInScreen() {
        System.setProperty("baidu.location.lat", "31.2304");
        System.setProperty("baidu.location.lng", "121.4737");
        System.setProperty("baidu.location.province", "上海市");
        System.setProperty("baidu.location.city", "上海市");
        System.setProperty("baidu.location.district", "黄浦区");
        System.setProperty("baidu.location.street", "南京东路");
        System.setProperty("baidu.location.streetNumber", "100号");
        System.setProperty("baidu.location.pois", "和平饭店|外滩");
        TestApp.login("wangwu", "111111");
        SignInActivity sign = TestApp.start(SignInActivity.class, null);
        TextView address = sign.findViewById(R.id.sign_tv_address);
        // The address arrives after the screen starts, so the test waits for the street name to
        // appear before comparing the whole text.
        AppHost.idleUntil(() -> address.getText().toString().contains("南京东路"));
        // the address without its first two characters ("中国"), then the first POI
        assertEquals("上海市黄浦区南京东路100号和平饭店", address.getText().toString());

        // The tap starts SignOperateActivity; Robolectric records the intent, so its latitude,
        // longitude and signHouse extras can be compared with the fix without running the next
        // screen.
        TestApp.click(sign.findViewById(R.id.ll_sign_click));
        Intent next = shadowOf(sign).getNextStartedActivity();
        assertEquals(SignOperateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31.2304, next.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(121.4737, next.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals("和平饭店", next.getStringExtra("signHouse"));
    }

    /**
     * Reads a private field declared on the target's own class; getDeclaredField does not look in
     * superclasses. Reflection failures are rethrown unchecked, so the lambda given to idleUntil
     * can call this without declaring exceptions.
     */
    static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
