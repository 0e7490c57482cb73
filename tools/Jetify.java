import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** java -cp 'target/jetifier/*' tools/Jetify.java in1.aar out1.aar [in2 out2 ...]
 *  Rewrites android.support.* references in old libraries to androidx.* (what AGP's Jetifier does). */
public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor p = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        p.transform2(files, true, /* skipLibsWithAndroidXReferences */ true);
    }
}
