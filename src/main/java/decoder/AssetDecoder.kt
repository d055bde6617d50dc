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
}
