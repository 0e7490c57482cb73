/* Part of the backend stand-in (see BackendServer): picture upload (UpImageModel / UpImagePresenter). */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UploadRoutes {

    static void register(BackendServer server) {
        final State state = server.state;
        // Multipart POST, one part "files" per picture. Each picture is stored under a fresh name
        // (its extension kept) and served at files/<name>; the answer's result is the URLs of all
        // of them joined with ";", in upload order.
        server.route("basedata/sys/upload/image", r -> {
            if (state.byToken(r) == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            List<String> urls = new ArrayList<>();
            for (Request.Part part : r.parts) {
                if (!"files".equals(part.name) || part.data == null || part.data.length == 0) {
                    continue;
                }
                String name = UUID.randomUUID().toString().replace("-", "") + extension(part);
                state.files.put(name, part.data);
                urls.add(r.base() + "files/" + name);
            }
            if (urls.isEmpty()) {
                return Answers.fail(500, "没有收到图片");
            }
            return Answers.ok("上传成功", String.join(";", urls));
        });
    }

    /** ".ext" of the uploaded file name, else one from its content type, else "". */
    private static String extension(Request.Part part) {
        String fileName = part.fileName == null ? "" : part.fileName;
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0 && dot < fileName.length() - 1) {
            String ext = fileName.substring(dot + 1).toLowerCase();
            if (ext.matches("[a-z0-9]{1,5}")) {
                return "." + ext;
            }
        }
        String type = part.contentType == null ? "" : part.contentType.toLowerCase();
        int slash = type.indexOf('/');
        if (slash >= 0) {
            String sub = type.substring(slash + 1).split("[;+ ]")[0];
            if (sub.matches("[a-z0-9]{1,5}")) {
                return "." + ("jpeg".equals(sub) ? "jpg" : sub);
            }
        }
        return "";
    }
}
