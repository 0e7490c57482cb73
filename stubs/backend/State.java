/* Part of the backend stand-in (see BackendServer): the in-memory state, seeded from seed.json. */
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        public Integer count;
    }

    public List<User> users = new ArrayList<>();
    /** token -> user id, one per login. */
    public final transient Map<String, String> tokens = new HashMap<>();
    /** Stored uploads: name -> bytes. */
    public final transient Map<String, byte[]> files = new HashMap<>();

    static State load() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return BackendServer.GSON.fromJson(in, new TypeToken<State>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the backend stand-in cannot be read", e);
        }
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
