/*
 * Holds one post, built either from a server JSON object or from a stored PostModel, and passed
 * between components as a Parcelable. The JSON constructor takes the nested "rendered" strings for
 * title and excerpt and picks the cover and video image links. It also keeps the whole JSON text
 * in json, which is filled from PostModel.msg1 when read back. The two static helpers each choose
 * one image URL from the three candidates by a fixed precedence.
 */
package com.pelronix.tips.tip;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.ui.edge.NativeAdSource;

import model.PostModel;

import org.json.JSONObject;

public class Post implements Parcelable {
    /**
     * id is -1 until set; the JSON constructor sets it from "id", and optInt gives 0 when that key
     * is missing.
     */
    public int id = -1;
    public String md5sign;
    public String title;
    public String excerpt;
    public String link;
    public String imageUrl;
    public String imageLargeUrl;
    public String videoImageUrl;
    public int liked;
    public String json;

    public Post(JSONObject json) {
        try {
            id = json.optInt("id");
            link = json.optString("link");
            md5sign = json.optString("md5sign");
            // getJSONObject throws if "title" or "excerpt" is missing; the catch below then leaves
            // the remaining fields at their defaults, while fields already set keep their values.
            title = json.getJSONObject("title").optString("rendered");
            excerpt = json.getJSONObject("excerpt").optString("rendered");
            // "cover.file" sets imageLargeUrl first, and a "sizes.medium_large.file" entry below
            // replaces it when present.
            if (json.has("cover") && json.getJSONObject("cover").has("file")) {
                imageLargeUrl = json.getJSONObject("cover").optString("file");
            }
            if (json.has("cover") && json.getJSONObject("cover").has("sizes") &&
                json.getJSONObject("cover").getJSONObject("sizes").has("medium") &&
                json.getJSONObject("cover").getJSONObject("sizes").getJSONObject("medium").has("file")) {
                imageUrl = json.getJSONObject("cover").getJSONObject("sizes").getJSONObject("medium").optString("file");
            }
            if (json.has("cover") && json.getJSONObject("cover").has("sizes") &&
                json.getJSONObject("cover").getJSONObject("sizes").has("medium_large") &&
                json.getJSONObject("cover").getJSONObject("sizes").getJSONObject("medium_large").has("file")) {
                imageLargeUrl = json.getJSONObject("cover").getJSONObject("sizes").getJSONObject("medium_large").optString("file");
            }

            if (json.has("video") && json.getJSONObject("video").has("img_url")) {
                videoImageUrl = json.getJSONObject("video").optString("img_url");
            }
            liked = json.optInt("liked");
            // json is set only if parsing reaches this point.
            this.json = json.toString();
            NativeAdSource.d("add " + title);
            if (json.has("gareport")) {
                NativeAdSource.d(json.optString("gareport"));
            }
        } catch (Exception e) {
            // Any failure is only printed, leaving the object partly filled.
            e.printStackTrace();
        }
    }

    //Create Post From PostModel record
    public Post(PostModel postModel) {
        this.id = postModel.id;
        this.md5sign = postModel.md5sign;
        this.title = postModel.title;
        this.excerpt = postModel.excerpt;
        this.link = postModel.link;
        this.imageUrl = postModel.imageUrl;
        this.imageLargeUrl = postModel.imageLargeUrl;
        this.videoImageUrl = postModel.videoImageUrl;
        this.liked = postModel.liked;
        // msg1 holds the JSON text in the stored model.
        this.json = postModel.msg1;
    }

    public static String getDisplayImageUrl(Context globalContext, Post post) {
        // Later checks override earlier ones: imageUrl beats videoImageUrl, and imageLargeUrl
        // replaces either when nothing else was found or the screen is wider than 720 px.
        String url = "";

        if (!TextUtils.isEmpty(post.videoImageUrl)) {
            url = post.videoImageUrl;
        }

        if (!TextUtils.isEmpty(post.imageUrl)) {
            url = post.imageUrl;
        }

        if (!TextUtils.isEmpty(post.imageLargeUrl)) {
            // For example, with imageUrl "a" and imageLargeUrl "b", a 1080 px wide screen gets "b"
            // and a 720 px screen gets "a".
            if (TextUtils.isEmpty(url) || globalContext.getResources().getDisplayMetrics().widthPixels > 720) {
                url = post.imageLargeUrl;
            }
        }

        return url;
    }


    public static String getBestImageUrl(Post post) {
        // This is the reverse order: imageUrl wins over imageLargeUrl, which wins over
        // videoImageUrl; the result is empty when all three are empty.
        String url = "";

        if (!TextUtils.isEmpty(post.videoImageUrl)) {
            url = post.videoImageUrl;
        }

        if (!TextUtils.isEmpty(post.imageLargeUrl)) {
            url = post.imageLargeUrl;
        }

        if (!TextUtils.isEmpty(post.imageUrl)) {
            url = post.imageUrl;
        }

        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Post(Parcel), since fields are read back by
        // position.
        dest.writeInt(this.id);
        dest.writeString(this.md5sign);
        dest.writeString(this.title);
        dest.writeString(this.excerpt);
        dest.writeString(this.link);
        dest.writeString(this.imageUrl);
        dest.writeString(this.imageLargeUrl);
        dest.writeString(this.videoImageUrl);
        dest.writeInt(this.liked);
        dest.writeString(this.json);
    }

    /**
     * Fields are read in the same order writeToParcel writes them.
     */
    protected Post(Parcel in) {
        this.id = in.readInt();
        this.md5sign = in.readString();
        this.title = in.readString();
        this.excerpt = in.readString();
        this.link = in.readString();
        this.imageUrl = in.readString();
        this.imageLargeUrl = in.readString();
        this.videoImageUrl = in.readString();
        this.liked = in.readInt();
        this.json = in.readString();
    }

    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
