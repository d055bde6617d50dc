/*
 * Maps PostModel to the POST_MODEL table for greenDAO. Properties lists the fifteen columns with
 * their ordinals, createTable and dropTable issue the DDL, the two bindValues write an entity into
 * a prepared statement, and readEntity and readKey read a cursor row back. All of these share one
 * column order: ordinal n is column n in CREATE, statement parameter n+1 when binding, and cursor
 * index offset+n when reading. The key is the row id "_id"; the post's own "ID" is a separate
 * unique number.
 */
package com.pelronix.tips.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import model.DaoSession;
import model.PostModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "POST_MODEL".
*/
public class PostModelDao extends AbstractDao<PostModel, Long> {

    public static final String TABLENAME = "POST_MODEL";

    /**
     * Properties of entity PostModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only primary-key property; it maps to the auto-increment "_id" column and is
         * null until a row id is assigned.
         */
        public final static Property DaoId = new Property(0, Long.class, "daoId", true, "_id");
        /**
         * The post's own id is stored NOT NULL UNIQUE, so inserting a second model with the same
         * id fails; PostModelHelper finds rows by this value.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Md5sign = new Property(2, String.class, "md5sign", false, "MD5SIGN");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Excerpt = new Property(4, String.class, "excerpt", false, "EXCERPT");
        public final static Property Link = new Property(5, String.class, "link", false, "LINK");
        public final static Property Image_url = new Property(6, String.class, "image_url", false, "IMAGE_URL");
        public final static Property Image_large_url = new Property(7, String.class, "image_large_url", false, "IMAGE_LARGE_URL");
        public final static Property Video_image_url = new Property(8, String.class, "video_image_url", false, "VIDEO_IMAGE_URL");
        /**
         * liked is a primitive int, so it is never null, matching its NOT NULL column.
         */
        public final static Property Liked = new Property(9, int.class, "liked", false, "LIKED");
        /**
         * Post fills its json field from msg1 when built from a PostModel, so msg1 holds a post's
         * JSON text.
         */
        public final static Property Msg1 = new Property(10, String.class, "msg1", false, "MSG1");
        public final static Property Msg2 = new Property(11, String.class, "msg2", false, "MSG2");
        public final static Property Msg3 = new Property(12, String.class, "msg3", false, "MSG3");
        public final static Property Msg4 = new Property(13, String.class, "msg4", false, "MSG4");
        public final static Property Msg5 = new Property(14, String.class, "msg5", false, "MSG5");
    }


    public PostModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "POST_MODEL", which
        // does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals and the readEntity offsets;
        // adding a column means changing all three.
        db.execSQL("CREATE TABLE " + constraint + "\"POST_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: daoId
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 1: id
                "\"MD5SIGN\" TEXT," + // 2: md5sign
                "\"TITLE\" TEXT," + // 3: title
                "\"EXCERPT\" TEXT," + // 4: excerpt
                "\"LINK\" TEXT," + // 5: link
                "\"IMAGE_URL\" TEXT," + // 6: image_url
                "\"IMAGE_LARGE_URL\" TEXT," + // 7: image_large_url
                "\"VIDEO_IMAGE_URL\" TEXT," + // 8: video_image_url
                "\"LIKED\" INTEGER NOT NULL ," + // 9: liked
                "\"MSG1\" TEXT," + // 10: msg1
                "\"MSG2\" TEXT," + // 11: msg2
                "\"MSG3\" TEXT," + // 12: msg3
                "\"MSG4\" TEXT," + // 13: msg4
                "\"MSG5\" TEXT);"); // 14: msg5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "POST_MODEL", which does not fail
        // on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PostModel entity) {
        // Clearing comes first because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value in those slots; after clearing,
        // unbound parameters are NULL.
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            // A null daoId leaves parameter 1 NULL, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, daoId);
        }
        // SQLite parameters start at 1, so each parameter is its ordinal plus one: id, ordinal 1,
        // binds to 2.
        stmt.bindLong(2, entity.getId());
 
        String md5sign = entity.getMd5sign();
        if (md5sign != null) {
            stmt.bindString(3, md5sign);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String excerpt = entity.getExcerpt();
        if (excerpt != null) {
            stmt.bindString(5, excerpt);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(6, link);
        }
 
        String image_url = entity.getImageUrl();
        if (image_url != null) {
            stmt.bindString(7, image_url);
        }
 
        String image_large_url = entity.getImageLargeUrl();
        if (image_large_url != null) {
            stmt.bindString(8, image_large_url);
        }
 
        String video_image_url = entity.getVideoImageUrl();
        if (video_image_url != null) {
            stmt.bindString(9, video_image_url);
        }
        // liked, ordinal 9, binds to parameter 10.
        stmt.bindLong(10, entity.getLiked());
 
        String msg1 = entity.getMsg1();
        if (msg1 != null) {
            stmt.bindString(11, msg1);
        }
 
        String msg2 = entity.getMsg2();
        if (msg2 != null) {
            stmt.bindString(12, msg2);
        }
 
        String msg3 = entity.getMsg3();
        if (msg3 != null) {
            stmt.bindString(13, msg3);
        }
 
        String msg4 = entity.getMsg4();
        if (msg4 != null) {
            stmt.bindString(14, msg4);
        }
 
        String msg5 = entity.getMsg5();
        if (msg5 != null) {
            stmt.bindString(15, msg5);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PostModel entity) {
        // This overload binds exactly as the DatabaseStatement version does, but for the Android
        // statement type; both must be changed together when columns change.
        stmt.clearBindings();
 
        Long daoId = entity.getDaoId();
        if (daoId != null) {
            stmt.bindLong(1, daoId);
        }
        stmt.bindLong(2, entity.getId());
 
        String md5sign = entity.getMd5sign();
        if (md5sign != null) {
            stmt.bindString(3, md5sign);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String excerpt = entity.getExcerpt();
        if (excerpt != null) {
            stmt.bindString(5, excerpt);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(6, link);
        }
 
        String image_url = entity.getImageUrl();
        if (image_url != null) {
            stmt.bindString(7, image_url);
        }
 
        String image_large_url = entity.getImageLargeUrl();
        if (image_large_url != null) {
            stmt.bindString(8, image_large_url);
        }
 
        String video_image_url = entity.getVideoImageUrl();
        if (video_image_url != null) {
            stmt.bindString(9, video_image_url);
        }
        stmt.bindLong(10, entity.getLiked());
 
        String msg1 = entity.getMsg1();
        if (msg1 != null) {
            stmt.bindString(11, msg1);
        }
 
        String msg2 = entity.getMsg2();
        if (msg2 != null) {
            stmt.bindString(12, msg2);
        }
 
        String msg3 = entity.getMsg3();
        if (msg3 != null) {
            stmt.bindString(13, msg3);
        }
 
        String msg4 = entity.getMsg4();
        if (msg4 != null) {
            stmt.bindString(14, msg4);
        }
 
        String msg5 = entity.getMsg5();
        if (msg5 != null) {
            stmt.bindString(15, msg5);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(PostModel entity, long rowId) {
        // The SQLite row id is written back into the entity, so getKey and hasKey see it and later
        // updates or deletes target that row.
        entity.setDaoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PostModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getDaoId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, PostModel entity, int offset) {
        // A fresh instance is read from the row, then each field is copied onto the given entity,
        // so anyone holding that entity sees the row's values.
        PostModel read = readEntity(cursor, offset);
        entity.setDaoId(read.daoId);
        entity.id = read.id;
        entity.md5sign = read.md5sign;
        entity.title = read.title;
        entity.excerpt = read.excerpt;
        entity.link = read.link;
        entity.imageUrl = read.imageUrl;
        entity.imageLargeUrl = read.imageLargeUrl;
        entity.videoImageUrl = read.videoImageUrl;
        entity.liked = read.liked;
        entity.msg1 = read.msg1;
        entity.msg2 = read.msg2;
        entity.msg3 = read.msg3;
        entity.msg4 = read.msg4;
        entity.msg5 = read.msg5;
    }

    @Override
    public boolean hasKey(PostModel entity) {
        // A non-null row id is what marks the entity as having a key.
        return entity.getDaoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls on this DAO.
        return true;
    }
    
    @Override
    public PostModel readEntity(Cursor cursor, int offset) {
        // offset lets the row's columns start partway through the cursor; column n is read at
        // offset+n. Nullable columns are checked with isNull so a NULL stays null, while the NOT
        // NULL id and liked are read directly with getInt.
        PostModel entity = new PostModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daoId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // md5sign
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // excerpt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // link
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // image_url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // image_large_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // video_image_url
            cursor.getInt(offset + 9), // liked
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msg1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // msg2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // msg3
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // msg4
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // msg5
        );
        return entity;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset+0 is read; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
