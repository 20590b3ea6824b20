/*
 * Runs two build-wide checks that need no backend. Every file in src/main/res/layout must inflate
 * under AppTheme. Every class under src/main/java with @BindView fields or @OnClick methods must
 * have a _ViewBinding source beside it. Both tests read paths relative to the working directory,
 * so they must run from the module folder.
 */
package telvotra.net.pdf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import butterknife.BindView;
import butterknife.OnClick;

/** Every layout inflates with the app's views and theme; every annotated class has its binding. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.setupActivity(android.support.v7.app.AppCompatActivity.class);
        activity.setTheme(R.style.AppTheme);
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            // The file name is looked up as an R.layout field; a layout file without a matching
            // field fails with NoSuchFieldException.
            int layout = R.layout.class.getField(name).getInt(null);
            assertNotNull(name, LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false));
        }
    }

    @Test
    public void everyAnnotatedClassHasItsBinding() throws Exception {
        Path sources = Paths.get("src/main/java");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(sources)) {
            files = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path file : files) {
            // Turns a relative path such as a/b/C.java into the class name a.b.C, which must then
            // load.
            String name = sources.relativize(file).toString().replace(File.separatorChar, '.').replace(".java", "");
            Class<?> type = Class.forName(name);
            boolean annotated = Stream.of(type.getDeclaredFields()).anyMatch(f -> f.isAnnotationPresent(BindView.class))
                    || Stream.of(type.getDeclaredMethods()).anyMatch(m -> m.isAnnotationPresent(OnClick.class));
            if (annotated) {
                // The binding is expected as a source file in the same folder, named
                // C_ViewBinding.java.
                assertTrue(name, new File(file.toString().replace(".java", "_ViewBinding.java")).exists());
            }
        }
    }
}
