/* Part of the backend stand-in (see BackendServer): the in-memory state, seeded from seed.json. */
package backend;

import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class State {
    /** A staff member who can log in. */
    public static class User {
        public String id;
        public String username;
        public String password;
        public String realname;
        public String phone;
        public String position;
        public String departId;
        public Integer tenantId;
        public List<ButtonGroup> buttons = new ArrayList<>();
    }

    public static class ButtonGroup {
        public String buttonName;
        public List<Button> sunAppButtonList = new ArrayList<>();
    }

    public static class Button {
        public String picture;
        public String buttonName;
        public String identify;
    }

    public List<User> users = new ArrayList<>();
    /** token -> user id, one per login. */
    public final transient Map<String, String> tokens = new HashMap<>();
    /** Button identify -> how many of its things wait for a user (see LoginRoutes); each area adds its own. */
    public final transient Map<String, Function<User, Integer>> buttonCounts = new HashMap<>();
    /** Stored uploads: name -> bytes. */
    public final transient Map<String, byte[]> files = new HashMap<>();

    static State load() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            State state = BackendServer.GSON.fromJson(in, new TypeToken<State>() { }.getType());
            state.drawButtonPictures();
            return state;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the backend stand-in cannot be read", e);
        }
    }

    /**
     * The seed names the home buttons' pictures but ships no images: each named picture is drawn
     * once as a plain picture in a colour taken from the name and stored in
     * files, where files/<name> serves it.
     */
    void drawButtonPictures() {
        for (User u : users) {
            for (ButtonGroup g : u.buttons) {
                for (Button b : g.sunAppButtonList) {
                    if (b.picture != null && !files.containsKey(b.picture)) {
                        files.put(b.picture, picture(colourOf(b.picture)));
                    }
                }
            }
        }
    }

    /** A plain picture standing in for a seeded image: a small JPEG filled with one colour. */
    public static byte[] picture(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The colour a picture's name stands for, so that different pictures look different. */
    public static Color colourOf(String name) {
        return new Color(Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f));
    }

    public User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public User userByName(String username) {
        for (User u : users) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    /** The user a request's X-Access-Token belongs to, or null. */
    public User byToken(Request request) {
        String id = tokens.get(request.header("X-Access-Token"));
        return id == null ? null : user(id);
    }
}
