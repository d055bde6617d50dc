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
