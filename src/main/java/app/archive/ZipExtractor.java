/*
 * Extracts every entry of a zip file into an output directory and reports progress to an
 * ExtractCallback. extract calls onStart, then reads the entries in order. For each entry it
 * resolves the target file, rejects it if the canonical path falls outside the output directory,
 * makes any missing directories and copies the data. It calls onSuccess after the last entry. Any
 * exception stops the run and goes to onError, and files already written stay on disk.
 */
package app.archive;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    private String zipPath;
    private String outputDir;
    private ExtractCallback listener;
    int entryCount = 0;

    public ZipExtractor(String zipPath, String outputDir, ExtractCallback listener) {
        this.zipPath = zipPath;
        this.outputDir = outputDir;
        // Logs both paths once at construction, before any extraction.
        Log.i("unzip", "UnZipMain:zipFileString:" + zipPath + ":::outPathString:" + outputDir);
        this.listener = listener;
    }

   // region Helpers
    private void checkPath(File entry, String outDir) throws Exception {
        // Canonical paths resolve ".." segments and symbolic links, so an entry such as "../x"
        // becomes a path outside the target and fails the prefix test.
        String tagert = new File(outDir).getCanonicalPath();
        String canonicalPath = entry.getCanonicalPath();
        // The entry must be the target directory itself or lie below it
        String prefix = tagert.endsWith(File.separator) ? tagert : tagert + File.separator;
        if (!canonicalPath.equals(tagert) && !canonicalPath.startsWith(prefix)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", tagert));
        }
    }

    // endregion

    public void extract() {
        try {
            listener.onStart();
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
            try {
                byte[] buffer = new byte[8192];
                ZipEntry entry;
                while ((entry = zis.getNextEntry()) != null) {
                    // The entry name is joined to outputDir as given, which is why checkPath must
                    // run before anything is written.
                    File file = new File(outputDir, entry.getName());

                    /* 检测路径穿越漏洞 */
                    checkPath(file, outputDir);

                    // For a file entry the parent directory is made: outputDir "/out" with entry
                    // "a/b.txt" makes "/out/a".
                    File mdir = entry.isDirectory() ? file : file.getParentFile();
                    boolean isSuccess = mdir.isDirectory() || mdir.mkdirs();
                    if (!isSuccess) {
                        throw new FileNotFoundException("Failed to ensure directory: " + mdir.getAbsolutePath());
                    }

                    if (!entry.isDirectory()) {
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            int len;
                            // ZipInputStream returns -1 at the end of the current entry, not of
                            // the whole archive, so each file gets only its own bytes.
                            while ((len = zis.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                fos.flush();
                            }
                        } finally {
                            fos.close();
                        }
                    }
                }
            } finally {
                // Closing the zip stream also closes the file stream it wraps, on both success and
                // failure.
                zis.close();
            }
            // Reached only after every entry has been processed without an exception.
            listener.onSuccess();
        } catch (Exception e) {
            if (this.listener != null) {
                listener.onError(e);
            }
        }
    }
}
