package model;

/**
 * The stored record of a tips post (table of PostModelDao): the post's fields, its raw JSON in
 * msg1, and spare columns msg2..msg5.
 */
public class PostModel {
    public Long daoId;
    public int id;
    public String md5sign;
    public String title;
    public String excerpt;
    public String link;
    public String imageUrl;
    public String imageLargeUrl;
    public String videoImageUrl;
    public int liked;
    public String msg1;
    public String msg2;
    public String msg3;
    public String msg4;
    public String msg5;

    public PostModel() {
    }

    public PostModel(Long daoId, int id, String md5sign, String title, String excerpt, String link,
                     String imageUrl, String imageLargeUrl, String videoImageUrl, int liked,
                     String msg1, String msg2, String msg3, String msg4, String msg5) {
        this.daoId = daoId;
        this.id = id;
        this.md5sign = md5sign;
        this.title = title;
        this.excerpt = excerpt;
        this.link = link;
        this.imageUrl = imageUrl;
        this.imageLargeUrl = imageLargeUrl;
        this.videoImageUrl = videoImageUrl;
        this.liked = liked;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.msg3 = msg3;
        this.msg4 = msg4;
        this.msg5 = msg5;
    }

    /** The record of a post, its JSON in msg1. */
    public PostModel(com.pelronix.tips.tip.Post post) {
        this(null, post.id, post.md5sign, post.title, post.excerpt, post.link, post.imageUrl,
                post.imageLargeUrl, post.videoImageUrl, post.liked, post.json, null, null, null, null);
    }

    public Long getDaoId() { return daoId; }
    public void setDaoId(Long daoId) { this.daoId = daoId; }
    public int getId() { return id; }
    public String getMd5sign() { return md5sign; }
    public String getTitle() { return title; }
    public String getExcerpt() { return excerpt; }
    public String getLink() { return link; }
    public String getImageUrl() { return imageUrl; }
    public String getImageLargeUrl() { return imageLargeUrl; }
    public String getVideoImageUrl() { return videoImageUrl; }
    public int getLiked() { return liked; }
    public String getMsg1() { return msg1; }
    public String getMsg2() { return msg2; }
    public String getMsg3() { return msg3; }
    public String getMsg4() { return msg4; }
    public String getMsg5() { return msg5; }
}
