package decoder

import android.content.res.AssetManager
import com.google.android.decode.AoeUtils

/**
 * Reads an encoded asset as text: the twin of [AoeUtils.readAssetString] (the native decoder);
 * empty when nothing could be read.
 */
object AssetDecoder {
    @JvmStatic fun decodeAsset(assets: AssetManager, path: String): String = AoeUtils.readAssetString(assets, path) ?: ""

    @JvmStatic fun decode(assets: AssetManager, path: String): String = decodeAsset(assets, path)

    /** The older asset encoding: read through the same decoder. */
    @JvmStatic fun decodeAssetLegacy(assets: AssetManager, path: String): String = decodeAsset(assets, path)

    /** An encoded file as text; empty when nothing could be read. */
    @JvmStatic fun decodeFile(path: String): String = AoeUtils.readFileString(path) ?: ""
}
