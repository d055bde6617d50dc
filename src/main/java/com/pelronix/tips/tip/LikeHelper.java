/*
 * Sets the liked flag of one post in two places. Every matching row from PostModelHelper is
 * changed and written back, and every matching post in TipsRepository's list is changed in memory,
 * so both stay in step.
 */
package com.pelronix.tips.tip;

import android.content.Context;

import com.pelronix.tips.dao.PostModelHelper;

import java.util.List;

import app.tips.data.TipsRepository;
import model.PostModel;

/** Stores whether the user liked a tips post (1) or not (0), in the tips database. */
public class LikeHelper {

    public static void setLiked(Context context, int postId, int liked) {
        List<PostModel> models = PostModelHelper.loadAll();
        // When loadAll returns null, the database is skipped but the in-memory posts are still
        // updated.
        if (models != null) {
            for (PostModel model : models) {
                if (model.id == postId) {
                    model.liked = liked;
                    PostModelHelper.update(model);
                }
            }
        }
        for (Post post : TipsRepository.getInstance().getPosts()) {
            if (post.id == postId) {
                post.liked = liked;
            }
        }
    }
}
