/*
 * Wraps routines from the native library "aoecore" that decode data held in app assets or files,
 * and copies assets or files through wrapped streams. The static block tries to load the library
 * once, when the class is loaded. If that fails, the error is only printed, and the public
 * wrappers catch the errors that the native calls then throw. The text readers read all bytes,
 * pass them to the native byte decoder, and read the first zip entry of the result as text. The
 * copy methods stream 5120-byte chunks from a wrapped input to a wrapped output and return the
 * target File.
 */
package com.google.android.decode;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

import streams.WrappedInputStream;
import streams.WrappedOutputStream;

import charsets.CharsetConstants;

import ioutils.StreamUtils;

public class AoeUtils {
    static {
        try {
            // A load failure does not stop class initialization, so every native method below will
            // throw later instead of failing here.
            System.loadLibrary("aoecore");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private static native String aa(AssetManager assetManager, String path);

    private static native byte[] ae(byte[] data);
    private static native String ab(String value);
    private static native String ac(String value);
    private static native void ad(byte[] buffer, int offset, int count, long value);
    private static native int af(byte[] buffer, int offset, long value);

    // Returns the part of the URL that follows the asset prefix.
    private static String stripAssetPrefix(String assetUrl) {
        return assetUrl.substring(assetUrl.indexOf("file:///android_asset/") + "file:///android_asset/".length());
    }

    /**
     * The native routine works on the given range of the caller's array. Errors are printed and
     * not rethrown, so the caller cannot tell whether the buffer was processed.
     */
    public static void processBuffer(byte[] buffer, int offset, int count, long value) {
        try {
            ad(buffer, offset, count, value);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Streams the named asset through a WrappedInputStream into a WrappedOutputStream over the
     * output path. Any read or write error is printed, and the File is still returned, so it may
     * be missing or only partly written.
     */
    public static File copyAssetToFile(Context context, String assetUrl, String outputPath) {
        String stripAssetPrefix = stripAssetPrefix(assetUrl);
        File file = new File(outputPath);
        InputStream open = null;
        BufferedInputStream bufferedInputStream = null;
        FileOutputStream fileOutputStream = null;
        WrappedOutputStream wrappedOutputStream = null;
        try {
            // The asset path is relative to the assets root, which is why the URL prefix is
            // removed first.
            open = context.getAssets().open(stripAssetPrefix);
            bufferedInputStream = new BufferedInputStream(new WrappedInputStream(open));
            fileOutputStream = new FileOutputStream(file);
            wrappedOutputStream = new WrappedOutputStream(fileOutputStream);
            byte[] buffer = new byte[5120];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Only the bytes counted by read are written, so a short final chunk does not copy
                // stale bytes from the last pass.
                wrappedOutputStream.write(buffer, 0, read);
            }
            wrappedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // All closes share one try, so an exception from one close leaves the streams after it
            // unclosed.
            try {
                if (wrappedOutputStream != null) {
                    wrappedOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (open != null) {
                    open.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Returns null instead of throwing when the native decode fails, including when the library
     * never loaded. The callers below check for that null.
     */
    public static byte[] decodeBytes(byte[] data) {
        try {
            return ae(data);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Same chunked copy as copyAssetToFile, but the source is a file path. The output File is
     * returned even when opening or writing failed.
     */
    public static File copyFile(String inputPath, String outputPath) {
        File file = new File(inputPath);
        File file2 = new File(outputPath);
        FileInputStream fileInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        FileOutputStream fileOutputStream = null;
        WrappedOutputStream wrappedOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            bufferedInputStream = new BufferedInputStream(new WrappedInputStream(fileInputStream));
            fileOutputStream = new FileOutputStream(file2);
            wrappedOutputStream = new WrappedOutputStream(fileOutputStream);
            byte[] buffer = new byte[5120];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                wrappedOutputStream.write(buffer, 0, read);
            }
            wrappedOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing stops at the first stream that fails to close.
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (wrappedOutputStream != null) {
                    wrappedOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return file2;
    }

    // Reads the first zip entry of the data as text; null if there is no entry or reading fails.
    private static String unzipToString(byte[] data) {
        InputStream inputStream = null;
        ZipInputStream zipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        String str = null;
        try {
            // The input is the output of decodeBytes, so this only succeeds when the decoded bytes
            // form a zip stream.
            inputStream = new ByteArrayInputStream(data);
            zipInputStream = new ZipInputStream(inputStream);
            byte[] buffer = new byte[8192];
            byteArrayOutputStream = new ByteArrayOutputStream();
            if (zipInputStream.getNextEntry() != null) {
                while (true) {
                    int read = zipInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                    byteArrayOutputStream.flush();
                }
                // The text uses CharsetConstants.charset, not the platform default, so the result
                // does not depend on device settings.
                str = new String(byteArrayOutputStream.toByteArray(), CharsetConstants.charset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return str;
    }

    /**
     * Reads the whole asset, decodes it natively, then unzips the first entry to text. It returns
     * null when the asset cannot be opened, decoding fails, or the data has no zip entry.
     */
    public static String readAssetString(AssetManager assetManager, String path) {
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(path);
            // The whole asset is held in memory twice, once raw and once decoded, before
            // unzipping.
            byte[] bytes = decodeBytes(StreamUtils.readBytes(inputStream));
            if (bytes == null) {
                return null;
            }
            return unzipToString(bytes);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A decode failure gives an empty array rather than null, so callers cannot tell it from empty
     * output. IOException from reading the stream still propagates.
     */
    public static byte[] readStreamBytes(InputStream inputStream) throws IOException {
        byte[] bytes = decodeBytes(StreamUtils.readBytes(inputStream));
        return bytes != null ? bytes : new byte[0];
    }

    /**
     * The whole source is read and decoded before the returned stream yields any byte. The source
     * stream is not closed here.
     */
    public static InputStream decodeStream(InputStream inputStream) throws IOException {
        return new ByteArrayInputStream(readStreamBytes(inputStream));
    }

    /**
     * Same decode-then-unzip path as readAssetString, with a file system path as the source. It
     * returns null on any failure, including a missing file.
     */
    public static String readFileString(String path) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            byte[] bytes = decodeBytes(StreamUtils.readBytes(inputStream));
            if (bytes == null) {
                return null;
            }
            return unzipToString(bytes);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
        }
    }
}
