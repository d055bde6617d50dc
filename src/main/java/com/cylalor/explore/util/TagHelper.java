/*
 * Keeps per-id badge tags for items and for lists, merges tag codes from a server JSON object into
 * a shared in-memory store, and saves them to preferences as JSON strings. A non-null context and
 * JSON passed to sync create the static store on first use, loading both maps from preferences
 * once. Sync then merges the "workout" and "workoutlist" objects into the two maps and rewrites
 * both preference entries. Each Tag holds a set of integer codes and derives the one code to
 * display. The lookup methods return null until sync has created the store.
 */
package com.cylalor.explore.util;

import android.content.Context;

import com.cylalor.explore.R;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TagHelper {

	public static class Tag implements Serializable {
		private boolean isClick = false;
		private boolean isList = false;
		private long id = -1;
		// tag = { new, hot }
		// 显示时的tag
		private int nowTag = 0;
		/**
		 * A set of parsed codes, so repeated codes in the input collapse into one.
		 */
		private Set<Integer> tag = new HashSet<>();

		private Tag() {

		}

		/**
		 * Parsing stops at the first entry that is not an integer but keeps the codes read before
		 * it, so "1,x,2" gives {1}. A missing "tag" key leaves the set empty, and click defaults
		 * to false.
		 */
		public static Tag fromJson(long id, boolean isList, JSONObject o) {

			Tag tag = new Tag();

			try {
				String s = o.getString("tag");
				String[] split = s.split(",");
				for (int i = 0; i < split.length; i++) {
					tag.tag.add(Integer.valueOf(split[i]));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			tag.id = id;
			tag.isClick = o.optBoolean("click", false);
			tag.isList = isList;
			tag.updateNowTag();
			return tag;
		}

		/**
		 * This is the same parsing as fromJson, but the click state starts false. Calling
		 * updateNowTag before id and isList are set works because it reads only tag and isClick.
		 */
		public static Tag fromString(long id, boolean isList, String s) {

			Tag tag = new Tag();

			try {
				String[] split = s.split(",");
				for (int i = 0; i < split.length; i++) {
					tag.tag.add(Integer.valueOf(split[i]));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			tag.updateNowTag();
			tag.id = id;
			tag.isList = isList;
			return tag;
		}

		/**
		 * The change is saved only through the static store, which writes it only when this id is
		 * already in the matching map.
		 */
		public void markClicked(Context context) {
			isClick = true;

			updateNowTag();

			if (tagStore != null) {
				tagStore.updateTag(context, this);
			}
		}

		public String getDisplayName(Context context) {

			return TagHelper.getTagName(context, nowTag);
		}

		/**
		 * Codes are only ever added, never removed. The click state is kept, so a "new" badge that
		 * was already clicked stays hidden after a merge.
		 */
		public void mergeTags(String s) {
			try {
				String[] split = s.split(",");
				for (int i = 0; i < split.length; i++) {
					int tag = Integer.valueOf(split[i]);
					if (!this.tag.contains(tag)) {
						this.tag.add(tag);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			updateNowTag();
		}

		/**
		 * Joins the codes with commas and counts entries to avoid a trailing comma, so {1,2} gives
		 * "1,2" in HashSet iteration order. Returns null only if the JSON put fails.
		 */
		public JSONObject toJson() {

			try {
				JSONObject jsonObject = new JSONObject();

				jsonObject.put("click", isClick);

				String tagStr = "";
				int index = 0;
				for (Integer integer : tag) {
					index++;
					if (index < tag.size()) {
						tagStr += integer + ",";
					} else {
						tagStr += integer;
					}
				}

				jsonObject.put("tag", tagStr);

				return jsonObject;
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Code 1 wins over code 2 unless clicked. For example, {1,2} unclicked shows 1, clicked
		 * shows 2, and {1} clicked shows 0.
		 */
		public void updateNowTag() {
			nowTag = 0;
			if (tag.contains(2)) {
				// hot
				nowTag = 2;
			}
			if (tag.contains(1)) {
				// new，点击后不再显示
				if (!isClick) {
					nowTag = 1;
				}
			}
		}
	}

	/**
	 * Items and lists are kept in separate maps keyed by id, and each map is saved under its own
	 * preference key.
	 */
	public static class TagStore {
		public Map<Long, Tag> tags = new ConcurrentHashMap<>();
		public Map<Long, Tag> listTags = new ConcurrentHashMap<>();

		public void loadFromPrefs(Context context) {
			try {
				// If the stored string is not valid JSON, the whole map is skipped. A single bad
				// entry only skips that entry.
				JSONObject jsonObject = new JSONObject(Prefs.getString(context, "explore_tag", ""));
				Iterator<String> keys = jsonObject.keys();

				while (keys.hasNext()) {
					try {
						String key = keys.next();
						long id = Long.valueOf(key);

						Tag tag = Tag.fromJson(id, false, jsonObject.getJSONObject(key));
						tags.put(id, tag);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				JSONObject jsonObject = new JSONObject(Prefs.getString(context, "explore_list_tag", ""));
				Iterator<String> keys = jsonObject.keys();

				while (keys.hasNext()) {
					try {
						String key = keys.next();
						long id = Long.valueOf(key);

						Tag tag = Tag.fromJson(id, true, jsonObject.getJSONObject(key));
						listTags.put(id, tag);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		public void saveAll(Context context) {
			saveTags(context);
			saveListTags(context);
		}

		public void saveListTags(Context context) {

			JSONObject jsonObject = new JSONObject();

			Set<Long> longs = listTags.keySet();

			for (long key : longs) {
				Tag tag = listTags.get(key);

				if (tag == null) {
					continue;
				}

				JSONObject jsonTag = tag.toJson();
				if (jsonTag == null) {
					continue;
				}

				try {
					jsonObject.put("" + key, jsonTag);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			Prefs.setString(context, "explore_list_tag", jsonObject.toString());
		}

		public void saveTags(Context context) {
			JSONObject jsonObject = new JSONObject();

			Set<Long> longs = tags.keySet();

			for (long key : longs) {
				Tag tag = tags.get(key);

				if (tag == null) {
					continue;
				}

				JSONObject jsonTag = tag.toJson();
				if (jsonTag == null) {
					continue;
				}

				try {
					jsonObject.put("" + key, jsonTag);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			Prefs.setString(context, "explore_tag", jsonObject.toString());
		}

		/**
		 * Unknown ids are ignored and nothing is saved, so this only replaces and persists tags
		 * that are already stored.
		 */
		public void updateTag(Context context, Tag tag) {
			if (context == null) {
				return;
			}
			if (tag == null) {
				return;
			}
			if (tag.isList) {
				if (listTags.containsKey(tag.id)) {
					listTags.put(tag.id, tag);
					saveListTags(context);
				}
			} else {
				if (tags.containsKey(tag.id)) {
					tags.put(tag.id, tag);
					saveTags(context);
				}
			}
		}
	}

	/**
	 * Created lazily by sync; it stays null until then.
	 */
	private static TagStore tagStore;

	// isList = false, {"workout": {"taskid": "tag,tag,..."}}
	// isList = true, {"workoutlist": {"listid": "tag,tag,..."}}
	public static void sync(Context context, JSONObject jsonObject) {

		if (context == null) {
			return;
		}

		if (jsonObject == null) {
			return;
		}

		// Loading from preferences happens only here, once. Later calls merge into memory and then
		// overwrite both preference entries.
		if (tagStore == null) {
			tagStore = new TagStore();
			// 只启动的时候在内存中加载一次tag，而解析json则在任意要解析的时候生效
			tagStore.loadFromPrefs(context);
		}

		parseTagsInto(false, jsonObject, "workout", tagStore.tags);
		parseTagsInto(true, jsonObject, "workoutlist", tagStore.listTags);

		tagStore.saveAll(context);
	}

	public static Tag getListTag(long id) {
		if (tagStore != null) {
			return tagStore.listTags.get(id);
		}
		return null;
	}

	public static Tag getTag(long id) {
		if (tagStore != null) {
			return tagStore.tags.get(id);
		}
		return null;
	}

	/**
	 * Key "3_<id>" selects an item tag and "4_<id>" a list tag, so "4_12" returns getListTag(12).
	 * The id part is parsed as an int, so it must fit that range. Any other prefix or malformed
	 * key returns null.
	 */
	public static Tag getTagByKey(String key) {

		try {
			String[] split = key.split("_");
			int type = Integer.valueOf(split[0]);
			if (type == 3) {
				return getTag(Integer.valueOf(split[1]));
			} else if (type == 4) {
				return getListTag(Integer.valueOf(split[1]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String normalTagKey(long id) {
		return "3_" + id;
	}

	public static String listTagKey(long id) {
		return "4_" + id;
	}

	/**
	 * A missing key does nothing. Existing ids merge their codes and new ids get a fresh Tag. A
	 * failing entry is skipped alone, and the labelled block ends the loop when the keys run out.
	 */
	private static void parseTagsInto(boolean isList, JSONObject jsonObject, String key, Map<Long, Tag> map) {
		finish: {
		if (jsonObject.has(key)) {

			try {
				JSONObject o = jsonObject.getJSONObject(key);
				Iterator<String> keys = o.keys();
				for(;;) {
					if(!keys.hasNext()) {
						break finish;
					}
					try {
						long id = Long.valueOf(keys.next());

						// The value is looked up by the parsed id turned back into a string, so
						// key "07" parses to 7 and then looks up "7".
						String tagString = o.getString("" + id);
						if (map.containsKey(id)) {
							Tag tag = map.get(id);
							tag.mergeTags(tagString);
						} else {
							Tag tag = Tag.fromString(id, isList, tagString);
							map.put(id, tag);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		}
	}

	/**
	 * Code 1 maps to the "new" string and code 2 to the "hot" string. Any other code, or a null
	 * context, gives an empty string.
	 */
	public static String getTagName(Context mContext, int tag) {
		String tagName = "";
		if (mContext == null) {
			return tagName;
		}
		switch (tag) {
		case 1:
			tagName = mContext.getString(R.string.explore_tag_new);
			break;
		case 2:
			tagName = mContext.getString(R.string.explore_tag_hot);
			break;
		}
		return tagName;
	}
}
