/* Part of the backend stand-in (see BackendServer): version check, login, SMS code, home buttons. */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LoginRoutes {
    /** Settings of the newest version: its number, its force flag and its download URL. */
    public static final String VERSION_NUM = "backend.version.num";
    public static final String VERSION_FORCE = "backend.version.force";
    public static final String VERSION_URL = "backend.version.url";

    // The app's login password transport (util.AESOperator): AES/CBC/PKCS5Padding, Base64.
    private static final String KEY = "jalnoria20190101";
    private static final String IV = "0102030405060708";

    static void register(BackendServer server) {
        final State state = server.state;
        server.route("basedata/sys/sysAppVersion/getNewVersion", r -> {
            int newest = Integer.parseInt(System.getProperty(VERSION_NUM, "1"));
            String url = System.getProperty(VERSION_URL, r.base() + "files/wuguan.apk");
            state.files.put("wuguan.apk", apk(newest));
            return Answers.ok("", Answers.map("versionNum", newest,
                    "updateForce", Boolean.parseBoolean(System.getProperty(VERSION_FORCE, "false")),
                    "updateContent", "版本 " + newest + "（当前 " + r.param("ver") + "）：修复问题，提升稳定性",
                    "downloadUrl", url));
        });
        server.route("sso/sys/app/login", r -> {
            State.User user = state.userByName(r.param("username") == null ? "" : r.param("username"));
            String password = decrypt(r.param("password"));
            if (user == null || password == null || !user.password.equals(password)) {
                return Answers.fail(500, "用户名或密码错误");
            }
            String token = UUID.randomUUID().toString();
            state.tokens.put(token, user.id);
            return Answers.ok("登录成功", Answers.map("token", token, "userInfo", Answers.map(
                    "id", user.id, "username", user.username, "realname", user.realname,
                    "departId", user.departId, "tenantId", user.tenantId)));
        });
        server.route("sys/sms", r -> {
            State.User user = null;
            for (State.User u : state.users) {
                if (u.phone != null && u.phone.equals(r.param("mobile"))) {
                    user = u;
                }
            }
            return user == null ? Answers.fail(500, "该手机号未注册") : Answers.ok("短信验证码已发送", null);
        });
        // A button's count is computed when asked, for the asking user: 报修工单 (Z107) the orders in
        // the user's 待处理 list, 投诉处理 (X105) the complaints in the user's 待处理 list, 巡检管理 (Z105)
        // and 日常巡更 the user's inspection tasks not yet started; every other button 0. Each
        // area's routes put their count in state.buttonCounts.
        server.route("basedata/sys/appWebBtn/queryAppButtonList", r -> {
            State.User user = state.user(String.valueOf(r.param("userId")));
            if (user == null) {
                return Answers.fail(500, "用户不存在");
            }
            if (!String.valueOf(user.tenantId).equals(r.header("tenantId"))) {
                return Answers.fail(500, "租户不符");
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (State.ButtonGroup g : user.buttons) {
                List<Map<String, Object>> buttons = new ArrayList<>();
                for (State.Button b : g.sunAppButtonList) {
                    buttons.add(Answers.map("picture", r.base() + "files/" + b.picture, "buttonName", b.buttonName,
                            "identify", b.identify,
                            "count", state.buttonCounts.getOrDefault(b.identify, u -> 0).apply(user)));
                }
                groups.add(Answers.map("buttonName", g.buttonName, "sunAppButtonList", buttons));
            }
            return Answers.ok("", groups);
        });
    }

    /** The package of the newest version served at the default download URL: a zip naming its version. */
    static byte[] apk(int version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("versionNum=" + version).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    static String decrypt(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
