/*
 * Writes a scripted indicator's script to a text file named after the indicator, in a Scripts
 * folder under the public Documents directory. It returns that file's path, or null when the
 * indicator has no script.
 */
package app.zenmerio.lambdas;

import android.os.Environment;

import com.quavenor.zenmerio.ChartIndicatorFactory;
import com.quavenor.zenmerio.model.indicator.AdditionalScriptedIndicator;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ScriptFileExporter implements Callable {

    public final AdditionalScriptedIndicator indicator;

    public ScriptFileExporter(AdditionalScriptedIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final Object call() throws IOException {
        ChartIndicatorFactory.INSTANCE.getClass();

        String script = ChartIndicatorFactory.getScript(indicator);
        String path = null;
        if (script != null) {
            path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS
            ).getPath() + "/Scripts/" + indicator.getScriptName() + ".txt";
            File file = new File(path);
            // Parent folders are created only for a new file; an existing file is overwritten by
            // writeText as UTF-8.
            if (!file.exists()) {

                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // If the folders could not be made, createNewFile throws an IOException, which
                // propagates out of call.
                file.createNewFile();
            }
            kotlin.io.FilesKt.writeText(file, script, kotlin.text.Charsets.UTF_8);
        }

        return path;
    }
}
