/*
 * Preloads five sound effects into a SoundPool and plays them scaled to the current music-stream
 * volume. getInstance builds one shared instance whose constructor calls loadSounds. loadSounds
 * reads the mute flag from TtsConfig, fills a map from the SOUND_ID constants to SoundPool sample
 * ids and fetches the AudioManager. playSound looks up the sample and plays it unless muted or not
 * fully loaded, and setMuted replaces the flag read at load time.
 */
package app.fitness;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import app.resource2.ResourceIdGroup;
import app.resource2.StringDecoder;
import com.zj.lib.tts.TtsConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 音效管理器
 * 单例模式，负责管理和播放音效
 */
public class SoundManager {

    public static int SOUND_ID_1 = 0;
    public static int SOUND_ID_2 = 1;
    public static int SOUND_ID_3 = 2;
    public static int SOUND_ID_4 = 3;
    public static int SOUND_ID_5 = 4;

    private SoundPool soundPool;
    /**
     * Keys are the SOUND_ID values 0 to 4; values are the sample ids returned by SoundPool.load.
     */
    private Map<Integer, Integer> soundIds;
    private AudioManager audioManager;
    private boolean muted = false;
    private int playCount = 0;
    
    private static SoundManager instance;

    /**
     * Public, so callers can build extra instances besides the shared one, and each loads its own
     * SoundPool.
     */
    public SoundManager(Context context) {
        // 加载音效
        loadSounds(context);
    }
    
    /**
     * 获取SoundManager的单例实例
     * @param context 上下文，用于初始化音效资源
     * @return SoundManager实例
     */
    public static synchronized SoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context);
        }
        return instance;
    }

    /**
     * 加载音效资源
     * @param context 上下文
     */
    public void loadSounds(Context context) {
        try {
            // Read once here, so later changes to the TTS mute setting reach this object only
            // through setMuted or another loadSounds call.
            muted = TtsConfig.isMuted(context);

            // Up to five streams can play at once, all on the music stream.
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
            soundIds = new HashMap<>();
            soundIds.put(SOUND_ID_1, soundPool.load(context, ResourceIdGroup.RAW_RESOURCE_H, 1));
            soundIds.put(SOUND_ID_2, soundPool.load(context, ResourceIdGroup.RAW_RESOURCE_F, 1));
            soundIds.put(SOUND_ID_3, soundPool.load(context, ResourceIdGroup.RAW_RESOURCE_E, 1));
            soundIds.put(SOUND_ID_4, soundPool.load(context, ResourceIdGroup.RAW_RESOURCE_G, 1));
            soundIds.put(SOUND_ID_5, soundPool.load(context, ResourceIdGroup.RAW_RESOURCE_A, 1));
            // Errors as well as Exceptions are caught. If a step throws, fields set before it keep
            // their values and later ones stay null, and playSound's null checks then make it
            // return silently.
            audioManager = (AudioManager) context.getSystemService(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放指定的音效
     * @param soundId 音效ID
     */
    public void playSound(int soundId) {
        if (muted) {
            return;
        }
        
        // Returns quietly if loadSounds stopped part-way.
        if (soundPool == null || soundPool == null || soundIds == null || audioManager == null) {
            return;
        }
        
        // Volume is the current level over the maximum for the music stream, so 6 of 15 gives 0.4
        // for both channels. Casting both values to float avoids integer division, which would
        // give 0 for anything below the maximum.
        float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // An id outside 0 to 4 makes get return null, and unboxing that null throws
        // NullPointerException. Priority 1 and loop 0 play the sample once, at rate 1, which is
        // normal speed.
        soundPool.play(soundIds.get(soundId), volume, volume, 1, 0, 1);
    }

    /**
     * 设置是否静音
     * @param muted 是否静音
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
