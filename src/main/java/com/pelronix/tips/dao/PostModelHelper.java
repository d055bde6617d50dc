/*
 * Gives the app static access to stored posts. init opens "post.db" and keeps one shared
 * DaoSession, and every other method works through that session's PostModelDao. Until init
 * succeeds the session is null; each method then does nothing, and loadAll returns null. Rows are
 * matched by the post's own id, not by row id: update and upsert copy the found row's id onto the
 * model before updating, and deleteByPosts deletes the first match for each post.
 */
package com.pelronix.tips.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.ui.edge.CrashReporter;
import app.ui.edge.NativeAdSource;

import model.DaoSession;
import model.PostModel;

import com.pelronix.tips.tip.Post;

import java.util.List;

public class PostModelHelper {
    /**
     * This stays null until setupDatabase succeeds, and also if opening fails.
     */
    private static DaoSession session = null;

    public static void init(Context context) {
        setupDatabase(context);
    }

    private static DaoSession getSession() {
        return session;
    }

    private static void setupDatabase(Context context) {
        try {
            // With DevOpenHelper, a schema version change drops every stored post.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "post.db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            session = daoMaster.newSession();
        } catch (Exception e) {
            NativeAdSource.d("Exception = " + e.toString());
            CrashReporter.report(context, "PostModelDaoHelper.setupDatabase Exception " +  e.toString());
        } catch (Error e) {
            NativeAdSource.d("Error = " + e.toString());
            CrashReporter.report(context, "PostModelDaoHelper.setupDatabase Error " +  e.toString());
        }
    }

    public static void insert(PostModel postModel) {
        if (getSession() == null) {
            return;
        }
        getSession().getPostModelDao().insert(postModel);
    }

    public static void update(PostModel postModel) {
        if (getSession() == null) {
            return;
        }
        List<PostModel> postModels = getSession().getPostModelDao().queryBuilder().where(PostModelDao.Properties.Id.eq(postModel.id)).list();
        if (postModels.size() > 0) {
            // Copying the found row id makes the update target the existing row; since ID is
            // unique, at most one row can match.
            postModel.setDaoId(postModels.get(0).getDaoId());
            // When no row has this id, nothing is written.
            getSession().getPostModelDao().update(postModel);
        }
    }

    public static void upsert(PostModel postModel) {
        if (getSession() == null) {
            return;
        }
        List<PostModel> postModels = getSession().getPostModelDao().queryBuilder().where(PostModelDao.Properties.Id.eq(postModel.id)).list();
        if (postModels.size() > 0) {
            postModel.setDaoId(postModels.get(0).getDaoId());
            getSession().getPostModelDao().update(postModel);
        } else {
            // No stored row has this id, so a new row is inserted and the DAO sets its row id on
            // postModel.
            insert(postModel);
        }
    }

    public static List<PostModel> loadAll() {
        if (getSession() != null) {
            return getSession().getPostModelDao().loadAll();
        } else {
            return null;
        }
    }

    public static void clearAll() {
        if (getSession() == null) {
            return;
        }
        getSession().getPostModelDao().deleteAll();
    }

    public static void deleteByPosts(List<Post> posts) {
        if (getSession() == null) {
            return;
        }
        // Each post costs one query, and posts with no stored row are skipped; for example, 3
        // posts with 1 stored means 3 queries and 1 delete.
        for (int i = 0; i < posts.size(); i++) {
            List<PostModel> postModels = getSession().getPostModelDao().queryBuilder().where(PostModelDao.Properties.Id.eq(posts.get(i).id)).list();
            if (postModels.size() > 0) {
                getSession().getPostModelDao().deleteByKey(postModels.get(0).getDaoId());
            }
        }
    }

}
