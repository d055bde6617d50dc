/*
 * Keeps the tips state in one lazily created instance: the post list in arrival order, an
 * id-to-post map over the same objects, and settings that most setters also write to PrefsHelper.
 * loadData restores settings from preferences and posts from PostModelHelper. setPostListFromJson
 * merges a server response and applies its settings, and fetchTipsAsync asks PostHelper for more
 * posts on a background thread. lastShowCount is how many posts from the front of the list are
 * revealed; the first-open logic and the list adapter read and advance it. loadData and
 * onTipsOpenedAt start a fetch once fewer than onceLoadCount posts remain unrevealed.
 */
package app.tips.list;

import android.content.Context;

import model.PostModel;
import app.ui.edge.LanguageHelper;
import logging.Logger;
import app.ui.edge.PrefsHelper;

import com.pelronix.tips.dao.PostModelHelper;
import com.pelronix.tips.tip.Post;
import com.pelronix.tips.tip.PostHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipsOperator {
    private static TipsOperator instance = null;
    private int lastShowCount; // 上次显示的条数
    private int onceLoadCount = 1; // 每次加载的条数
    private int autoPlayVideo = 0; // 视频自动播放设置
    private int tipsDetailAdTime = 16;
    /**
     * Held in memory only and never written to preferences, like dataLoaded.
     */
    private int pendingLimit;
    private int showVideoIcon = 0; // 是否显示youtube视频ICON
    private boolean dataLoaded;
    private int templateVersion;
    private String apiSetting; // 服务器的设置
    private int needUploadIndex = 0; // 需要上传的数据的起点
    private boolean debugMode = false;
    /**
     * The front of the list holds the oldest post. postMap holds the same Post objects, so a like
     * change made through either one shows in both.
     */
    private List<Post> posts = new ArrayList<>();
    private Map<Integer, Post> postMap = new HashMap<>();
    private String currentLanguage; // 保存当前程序的语言
    private boolean firstOpenTips = true; // 是否第一次打开tips详细页

    public static TipsOperator getInstance() {
        if (instance == null) {
            instance = new TipsOperator();
        }
        return instance;
    }

    /**
     * Empties the list and map first, so setting the count to 0 needs no clamping; then it re-arms
     * the first-open flag and restarts uploads from index 0.
     */
    private void clearAll(Context context) {
        if (posts != null) {
            posts.clear();
            postMap.clear();
        }
        setLastShowCount(context, 0);
        setFirstOpenTips(true);
        setNeedUploadIndex(context, 0);
    }

    public void setAutoPlayVideo(Context context, int auto) {
        autoPlayVideo = auto;
        PrefsHelper.getInstance(context).setInt("pref_key_setting_auto_play_video", auto);
    }

    public void setCurrentLanguage(Context context, String lang) {
        currentLanguage = lang;
        PrefsHelper.getInstance(context).setString("pref_key_current_language", lang);
    }

    public void setDebugMode(Context context, boolean on) {
        debugMode = on;
        if (debugMode) {
            setLastShowCount(context, posts.size());
        }
        PrefsHelper.getInstance(context).setBool("pref_key_is_debug", on);
    }

    public void setFirstOpenTips(boolean firstOpenTips) {
        this.firstOpenTips = firstOpenTips;
    }

    /**
     * Clamps to the loaded list size before storing and persisting. Example: with 5 posts, a
     * request for 7 stores 5. Callers add onceLoadCount freely and rely on this clamp.
     */
    public void setLastShowCount(Context ctx, int count) {
        if (posts != null && count > posts.size()) {
            count = posts.size();
        }
        lastShowCount = count;
        PrefsHelper.getInstance(ctx).setInt("pref_key_last_show_count", count);
    }

    public void setDataLoaded(boolean loaded) {
        dataLoaded = loaded;
    }

    public void setNeedUploadIndex(Context context, int index) {
        needUploadIndex = index;
        PrefsHelper.getInstance(context).setInt("pref_key_need_upload_index", index);
    }

    public void setOnceLoadCount(Context context, int onceLoadCount) {
        this.onceLoadCount = onceLoadCount;
        PrefsHelper.getInstance(context).setInt("pref_key_once_load_count", onceLoadCount);
    }

    /**
     * Settings in apisetting are applied before the merge: a datawith of 2 wipes the database and
     * memory first, and resetviewid sees the list as it stands at that point. Each remote post
     * replaces the post with the same id at its index or is appended, and every remote post is
     * then upserted. Example: [A, B] merged with [B', C] gives [A, B', C].
     */
    public void setPostListFromJson(Context context, JSONObject dataJson) {
        Logger.debug("setPostListFromJson");
        Logger.debug("dataJson = " + dataJson);
        JSONArray postlist = new JSONArray();
        if (dataJson.has("postlist")) {
            postlist = dataJson.optJSONArray("postlist");
        }
        if (dataJson.has("apisetting")) {
            JSONObject settingJson = dataJson.optJSONObject("apisetting");
            Logger.debug("settingJson.toString() = " + settingJson.toString());
            setApiSetting(context, settingJson.toString());
            if (settingJson.has("onceview")) {
                // Kept in memory here and persisted by setOnceLoadCount at the end, which runs
                // even when the key is missing.
                onceLoadCount = settingJson.optInt("onceview");
            }
            if (settingJson.has("datawith")) {
                if (settingJson.optInt("datawith") == 2) {
                    // delete all data from db,SharedPreferences
                    deleteAllData(context);
                }
            }
            if (settingJson.has("resetviewid") && settingJson.optInt("resetviewid") == 1 && posts.size() != 0) {
                setNeedUploadIndex(context, posts.size() - 1);
            }
            if (settingJson.has("autoplay")) {
                setAutoPlayVideo(context, settingJson.optInt("autoplay"));
            }
            if (settingJson.has("delaytime_adv")) {
                setTipsDetailAdTime(context, settingJson.optInt("delaytime_adv"));
            }
            if (settingJson.has("with-ytbicon")) {
                setShowVideoIcon(context, settingJson.optInt("with-ytbicon"));
            }
        }
        List<Post> remoteList = new ArrayList<>();
        for (int i = 0; i < postlist.length(); i++) {
            JSONObject postJson = postlist.optJSONObject(i);
            Post post = new Post(postJson);
            remoteList.add(post);
        }
        // 这里进行追加比较，相同的替换，不同的添加到最后
        for (int i = 0; i < remoteList.size(); i++) {
            boolean matched = false;
            for (int j = 0; j < posts.size(); j++) {
                // 相同的替换，不同的添加到最后
                if (remoteList.get(i).id == posts.get(j).id) {
                    posts.set(j, remoteList.get(i));
                    // The map entry is replaced too, so it keeps pointing at the object stored in
                    // the list.
                    postMap.put(remoteList.get(i).id, remoteList.get(i));
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                posts.add(remoteList.get(i));
                postMap.put(remoteList.get(i).id, remoteList.get(i));
            }
        }
        for (int i = 0; i < remoteList.size(); i++) {
            PostModelHelper.upsert(new PostModel(remoteList.get(i)));
        }
        setOnceLoadCount(context, onceLoadCount);
        if (debugMode) {
            setLastShowCount(context, posts.size());
        }
    }

    public void setShowVideoIcon(Context context, int is) {
        showVideoIcon = is;
        PrefsHelper.getInstance(context).setInt("pref_key_setting_is_show_video_icon", is);
    }

    public void setTipsDetailAdTime(Context context, int adTime) {
        tipsDetailAdTime = adTime;
        PrefsHelper.getInstance(context).setInt("pref_key_setting_tips_detail_ad_time", adTime);
    }

    public void setPendingLimit(int pendingTimes) {
        pendingLimit = pendingTimes;
    }

    public void setTemplateVersion(Context context, int version) {
        templateVersion = version;
        PrefsHelper.getInstance(context).setInt("pref_key_tips_detail_template_version", version);
    }

    /**
     * Acts only on the first open while unrevealed posts remain. It jumps to position if that is
     * beyond the current count and otherwise adds onceLoadCount, clamped either way. Example with
     * count 4 and onceLoadCount 1: position 6 gives 6, and position 2 gives 5.
     */
    public void advanceShowCount(Context context, int position) {
        Logger.debug("TipsOperator.getInstance().getIsFirstOpenTips() = " + getInstance().isFirstOpenTips());
        if (getInstance().isFirstOpenTips() &&
                getInstance().getLastShowCount() < getInstance().getPosts().size()) {
            getInstance().setFirstOpenTips(false);
            if (getInstance().getLastShowCount() < position) {
                getInstance().setLastShowCount(context, position);
            } else {
                getInstance().setLastShowCount(context, getInstance().getLastShowCount() +
                        getInstance().getOnceLoadCount());
            }
        }
    }

    public void onTipsOpened(Context context) {
        onTipsOpenedAt(context, 0);
    }

    /**
     * After the same first-open advance, a fetch starts when fewer than onceLoadCount posts are
     * unrevealed. Example: with 10 posts, onceLoadCount 3 and count 8, 10 - 3 = 7 is below 8, so a
     * fetch starts.
     */
    public void onTipsOpenedAt(Context context, int position) {
        Logger.debug("TipsOperator.getInstance().getIsFirstOpenTips() = " + getInstance().isFirstOpenTips());
        if (getInstance().isFirstOpenTips() &&
                getInstance().getLastShowCount() < getInstance().getPosts().size()) {
            getInstance().setFirstOpenTips(false);
            if (getInstance().getLastShowCount() < position) {
                getInstance().setLastShowCount(context, position);
            } else {
                getInstance().setLastShowCount(context, getInstance().getLastShowCount() +
                        getInstance().getOnceLoadCount());
            }
        }
        Logger.debug("TipsOperator.getInstance().getOnceLoadCount() = " + getInstance().getOnceLoadCount());
        if (getInstance().getPosts().size() - getInstance().getOnceLoadCount() < getInstance().getLastShowCount()) {
            getInstance().fetchTipsAsync(context);
        }
    }

    /**
     * Clears the database first, then the in-memory and persisted reveal and upload state.
     */
    public void deleteAllData(Context ctx) {
        Logger.debug("deleteAllData");
        PostModelHelper.clearAll();
        clearAll(ctx);
    }

    public String getApiSetting() {
        return apiSetting;
    }

    public int getAutoPlayVideo() {
        return autoPlayVideo;
    }

    public boolean isDebug() {
        return debugMode;
    }

    public boolean isFirstOpenTips() {
        return firstOpenTips;
    }

    public int getLastShowCount() {
        return lastShowCount;
    }

    public int getOnceLoadCount() {
        return onceLoadCount;
    }

    /**
     * Never returns null and hands out the live list rather than a copy; the adapter and
     * openTipDetail read from it directly.
     */
    public List<Post> getPosts() {
        if (posts == null) {
            posts = new ArrayList<>();
        }
        return posts;
    }

    public Map<Integer, Post> getPostMap() {
        if (postMap == null) {
            postMap = new HashMap<>();
        }
        return postMap;
    }

    /**
     * Copies the first lastShowCount posts, skipping indices past the end, and reverses them so
     * the most recently revealed post comes first. This matches the adapter's order without its ad
     * slot. Example: 5 posts with count 3 give [p2, p1, p0].
     */
    public List<Post> getReversedShownPosts() {
        List<Post> lastPosts = new ArrayList<>(getLastShowCount());
        for (int i = 0; i < getLastShowCount(); i++) {
            if (posts != null && i < posts.size()) {
                lastPosts.add(posts.get(i));
            }
        }
        Collections.reverse(lastPosts);
        return lastPosts;
    }

    // 上传
    public String buildUploadJson() {
        // Returns the text of a JSON array of id and md5sign objects for the posts from
        // needUploadIndex to the end, or an empty array when the index is at or past the end. A
        // post whose fields fail to serialize is left out.
        JSONArray ids = new JSONArray();
        if (posts == null || needUploadIndex >= posts.size()) {
            return ids.toString();
        }
        for (int i = needUploadIndex; i < posts.size(); i++) {
            JSONObject post = new JSONObject();
            try {
                post.put("id", posts.get(i).id);
                post.put("md5sign", posts.get(i).md5sign);
                ids.put(post);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ids.toString();
    }

    public int getTipsDetailAdTime() {
        return tipsDetailAdTime;
    }

    public int getPendingLimit() {
        return pendingLimit;
    }

    public int getTemplateVersion() {
        return templateVersion;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean isShowVideoIcon() {
        return showVideoIcon == 1;
    }

    /**
     * Drops unrevealed posts, from index lastShowCount on, from the database, the map and the
     * list. Clearing the subList view removes them from the backing list, so it has to come after
     * the other two uses. Example: 8 posts with 5 revealed leave 5. The resulting count is not
     * written to preferences here.
     */
    public void onLanguageChanged() {
        if (posts != null && posts.size() > lastShowCount) {
            Logger.debug("languageChanged postList.size() = " + posts.size() + ", lastShowCount = " + lastShowCount);
            List<Post> redundantPostList = posts.subList(lastShowCount, posts.size());
            PostModelHelper.deleteByPosts(redundantPostList);
            for (Post post : redundantPostList) {
                postMap.remove(post.id);
            }
            redundantPostList.clear();
            lastShowCount = posts.size();
        }
    }

    /**
     * Defaults apply for missing preferences. Posts keep the order PostModelHelper.loadAll
     * returns, and the map is rebuilt over the same objects.
     */
    public void loadData(Context ctx) {
        PrefsHelper pref = PrefsHelper.getInstance(ctx);
        lastShowCount = pref.getInt("pref_key_last_show_count", 0);
        currentLanguage = pref.getString("pref_key_current_language", "");
        onceLoadCount = pref.getInt("pref_key_once_load_count", 1);
        apiSetting = pref.getString("pref_key_api_setting", "");
        needUploadIndex = pref.getInt("pref_key_need_upload_index", 0);
        autoPlayVideo = pref.getInt("pref_key_setting_auto_play_video", 0);
        tipsDetailAdTime = pref.getInt("pref_key_setting_tips_detail_ad_time", 15);
        templateVersion = pref.getInt("pref_key_tips_detail_template_version", 0);
        showVideoIcon = pref.getInt("pref_key_setting_is_show_video_icon", 1);
        debugMode = pref.getBool("pref_key_is_debug", false);
        List<PostModel> postModelList = PostModelHelper.loadAll();
        int count = postModelList == null ? 0 : postModelList.size();
        posts = new ArrayList<>(count);
        postMap = new HashMap<>();
        for (int i = 0; i < count; i++) {
            Post post = new Post(postModelList.get(i));
            posts.add(post);
            postMap.put(post.id, post);
        }
        if (lastShowCount > posts.size()) {
            lastShowCount = posts.size();
        }
        Logger.info("currentLanguage = " + currentLanguage + ", getAppLanguage = " + LanguageHelper.getAppLanguage(ctx));
        // A different app language drops the unrevealed posts. The size then equals the count, so
        // the check below starts a fetch whenever onceLoadCount is positive.
        if (currentLanguage.compareTo(LanguageHelper.getAppLanguage(ctx)) != 0) {
            onLanguageChanged();
        }
        // Example: with 6 posts, onceLoadCount 1 and count 6, 5 is below 6, so a fetch starts.
        if (posts.size() - onceLoadCount < lastShowCount) {
            // 重新获取
            fetchTipsAsync(ctx);
        }
        if (debugMode) {
            setLastShowCount(ctx, posts.size());
        }
        Logger.debug("loadData");
    }

    /**
     * Each call starts its own thread running PostHelper.fetchTips; the caller does not wait for
     * it.
     */
    public void fetchTipsAsync(final Context ctx) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PostHelper.fetchTips(ctx);
            }
        }).start();
    }

    /**
     * Only ids present in the map are updated: the status is set on the shared Post object and
     * written back to the database. Unknown ids are ignored.
     */
    public void updatePostState(int id, int status) {
        if (postMap != null && postMap.containsKey(id)) {
            Post post = postMap.get(id);
            if (post != null) {
                post.liked = status;
                PostModelHelper.update(new PostModel(post));
            }
        }
    }

    public void setApiSetting(Context context, String json) {
        apiSetting = json;
        PrefsHelper.getInstance(context).setString("pref_key_api_setting", apiSetting);
    }
}
