/*
 * Checks shared utilities that need no screen. DateFormatUtils and TimeUtil must turn server date
 * strings and Date values into display texts, including a countdown to an appointment.
 * UpImageModel is given a mixed list of picture entries and must upload only the local files. The
 * upload list holds two local JPEGs, an already uploaded server URL and the entry "0". The server
 * must then store exactly two pictures, whose colours match the local files in their order.
 */
package com.jalnoria.propertyproject.shared;

import android.app.Application;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBean;
import com.jalnoria.propertyproject.bean.up_image.UpImageBody;
import com.jalnoria.propertyproject.callback.MyCallBack;
import com.jalnoria.propertyproject.model.up_iamge.UpImageModel;
import com.jalnoria.propertyproject.util.DateFormatUtils;
import com.jalnoria.propertyproject.util.SPUtils;
import com.jalnoria.propertyproject.util.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;

import io.reactivex.disposables.Disposable;
import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules the shared pieces hold: the date texts, and what an upload sends. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    /**
     * getNormalTimeString parses with the first pattern and formats with the second; a null input,
     * or text lacking the time part the pattern requires, gives "" rather than an exception.
     */
    @Test
    public void dateTextsAreInTheServersAndTheScreensFormats() {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        assertEquals("08:30", DateFormatUtils.getNormalTimeString("2020-03-05 08:30:00", pattern, "HH:mm"));
        assertEquals("05", DateFormatUtils.getNormalTimeString("2020-03-05 08:30:00", pattern, "dd"));
        assertEquals("03", DateFormatUtils.getNormalTimeString("2020-03-05 08:30:00", pattern, "MM"));
        assertEquals("2020-03-05", DateFormatUtils.getNormalTimeString("2020-03-05 08:30:00", pattern, "yyyy-MM-dd"));
        assertEquals("", DateFormatUtils.getNormalTimeString(null, pattern, "HH:mm"));
        assertEquals("", DateFormatUtils.getNormalTimeString("2020-03-05", pattern, "HH:mm"));

        // GregorianCalendar months count from zero, so month 2 is March; the Date is 2020-03-05
        // 08:30:07 in the default time zone.
        Date date = new GregorianCalendar(2020, 2, 5, 8, 30, 7).getTime();
        assertEquals("2020-03-05 08:30:07", DateFormatUtils.getYearMonthDayHourMinute(date));
        assertEquals("2020-03-05", DateFormatUtils.getYearMonthDayString(date));
        assertEquals("08:30", TimeUtil.getHourMinute(date));
        assertEquals("2020", TimeUtil.getYearWithDate(date));
        // Today's date is checked only for shape: four-digit year, two-digit month and day with
        // 年月日, then 星期 and one weekday character.
        assertTrue(TimeUtil.getCurrentData(), TimeUtil.getCurrentData().matches("\\d{4}年\\d{2}月\\d{2}日 星期[一二三四五六日]"));

        // time left until an appointment; "0" once it has come (shown as overdue)
        long now = System.currentTimeMillis();
        assertEquals("0", DateFormatUtils.getDistanceDays2(DateFormatUtils.getYearMonthDayHourMinute(new Date(now - 60000))));
        // 2 days 3 hours 15 minutes is ((2·24+3)·60+15)·60 = 184500 seconds. The text shows only
        // the units from the largest non-zero one down, so one hour reads 1小时0分钟 and under an hour
        // shows minutes alone.
        assertEquals("2天3小时15分钟", left(now, ((2 * 24 + 3) * 60 + 15) * 60));
        assertEquals("1小时0分钟", left(now, 3600));
        assertEquals("45分钟", left(now, 45 * 60));
        assertEquals("", DateFormatUtils.getDistanceDays2(null));
    }

    /**
     * Formats a moment `seconds` from now to whole seconds and returns its countdown text. For
     * example, 45·60 gives a target 2670 s ahead, which is 44 min 30 s and must read 45分钟.
     */
    private static String left(long now, long seconds) {
        // 30 s short of the whole minutes: the minutes are rounded up
        return DateFormatUtils.getDistanceDays2(DateFormatUtils.getYearMonthDayHourMinute(new Date(now + (seconds - 30) * 1000)));
    }

    /**
     * The token comes from the login JSON that login stored under "login". The two JPEGs are solid
     * red and solid green, so each stored picture can be matched to its source by colour.
     */
    @Test
    public void uploadSendsOnlyLocalPicturesSkippingTheAddTileAndUploadedUrls() throws Exception {
        TestApp.login("wangwu", "111111");
        Application app = RuntimeEnvironment.getApplication();
        String token = new Gson().fromJson((String) SPUtils.get(app, "login", "0"), LoginBean.ResultBean.class).getToken();
        File red = TestApp.writeJpeg(new File(app.getCacheDir(), "red.jpg"), 0xdd0000);
        File green = TestApp.writeJpeg(new File(app.getCacheDir(), "green.jpg"), 0x00dd00);
        String uploaded = TestApp.server().baseUrl() + "files/rizhi.png";

        // The callback writes into a one-element array because a local captured by the anonymous
        // class must be effectively final; idleUntil polls it.
        final UpImageBean[] answer = new UpImageBean[1];
        new UpImageModel().upImage(new UpImageBody(token, Arrays.asList(red.getPath(), uploaded, green.getPath(), "0"), app),
                new MyCallBack<UpImageBean>() {
                    @Override
                    public void onSuccess(UpImageBean result) {
                        answer[0] = result;
                    }

                    @Override
                    public void onError(String errMsg, String code) {
                        // Any upload error throws an AssertionError carrying the error code.
                        throw new AssertionError(code);
                    }

                    @Override
                    public void onDispose(Disposable disposable) {
                    }
                });
        AppHost.idleUntil(() -> answer[0] != null);
        assertTrue(answer[0].isSuccess());
        // result is the stored URLs joined by ';'; the test expects two, in the order of the local
        // paths.
        String[] urls = answer[0].getResult().split(";");
        assertEquals(2, urls.length);
        int[] colours = {0xdd0000, 0x00dd00};
        for (int i = 0; i < 2; i++) {
            byte[] stored = TestApp.server().state.files.get(urls[i].substring(urls[i].lastIndexOf('/') + 1));
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(stored));
            // Compares the centre pixel's red and green channels to the source colour within 16 to
            // allow for compression; blue is not compared.
            int rgb = picture.getRGB(32, 24);
            assertTrue(Integer.toHexString(rgb), Math.abs((rgb >> 16 & 0xff) - (colours[i] >> 16 & 0xff)) < 16
                    && Math.abs((rgb >> 8 & 0xff) - (colours[i] >> 8 & 0xff)) < 16);
        }
    }
}
