/*
 * Callbacks that ZipExtractor.extract reports its progress and outcome through.
 */
package app.archive;

public interface ExtractCallback {
    void onStart();
    void onError(Exception e);
    void onSuccess();
}
