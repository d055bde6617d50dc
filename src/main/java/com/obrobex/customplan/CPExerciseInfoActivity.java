/*
 * Shows one exercise's details and lets the user switch the picture area to a video, either in an
 * embedded player or in an external browser. The details are an animated frame preview, the name
 * with its count or seconds, a per-side count and an introduction. onCreate binds the views, then
 * initData turns the passed action into its exercise data, starts the video at once when asked to,
 * and calls showExerciseInfo, which fills the content through setupViews. The video button
 * switches between two states: showVideoButton brings back the image container and ad, while
 * showAnimation hides them so the player can use webContainer. videoPlayer is state shared by
 * showVideo, releaseVideo, startVideoInBrowser and the lifecycle callbacks. Leaving with the back
 * key or the home button sets RESULT_OK.
 */
package com.obrobex.customplan;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldadex.workout.commonutils.ui.StatusBarUtils;
import androidx.core.data.ExerciseVo;
import com.obrobex.customplan.model.CPAction;
import com.obrobex.customplan.model.CPActionFrames;
import com.obrobex.customplan.utils.DensityUtils;
import com.obrobex.customplan.utils.ExerciseDataLoader;
import com.obrobex.customplan.utils.FrameAnimator;
import com.obrobex.customplan.utils.LayoutDirectionUtils;
import com.obrobex.customplan.utils.VideoPlayer;
import com.obrobex.firebase_analytics.AnalyticsUtils;

import unnamed.AppSession;

public class  CPExerciseInfoActivity extends CPBaseActivity {

    /**
     * Looked up in showExerciseInfo, not in bindViews; if the layout lacks it, showExerciseInfo
     * stops before any content is filled.
     */
    private ScrollView scrollView;

    /**
     * Created in setupViews only when frames exist for the action; onPermissionConfirm pauses it
     * and onDestroy releases it.
     */
    private FrameAnimator animator;

    private ImageView actionImage;
    private TextView timeCountText;
    private ImageButton backButton;
    private TextView actionNameText;
    private TextView alternationText;
    private RelativeLayout watchVideoLayout;
    private TextView introduceText;
    private LinearLayout videoButton;
    private RelativeLayout imageContainer;
    private RelativeLayout webContainer;
    private ImageView videoImage;
    private TextView videoText;

    private FrameLayout adLayout;

    private CPAction action;
    private ExerciseVo exerciseVo;

    /**
     * size and index default to 0 when the extras are absent, and then isDataValid is false
     * because 0 >= 0. showVideo is the "show_video" extra and also makes browser playback close
     * this screen.
     */
    private int from, index, size;
    private boolean showVideo;


    /**
     * Non-null only while a player exists: showVideo replaces it, releaseVideo nulls it, and
     * startVideoInBrowser may create one that is never attached to a view.
     */
    VideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.cp_colorPrimary));
        StatusBarUtils.init(this);
        bindViews();
        initData();
    }


    /**
     * 播放动画
     */
    final void showAnimation() {
        // Puts the button in its animation look, so the next click returns to the picture;
        // onVideoButtonClick reads the hidden imageContainer as "video showing".
        videoButton.setBackgroundResource(R.drawable.cp_bg_video_btn_2);
        videoImage.setImageResource(R.drawable.cp_ic_animation);
        videoText.setText(getString(R.string.cp_animation));
        imageContainer.setVisibility(View.GONE);
        adLayout.setVisibility(View.GONE);
    }

    private void showVideo() {
        // A second call while a player exists re-applies the animation state and replaces the
        // paused player with a fresh one.
        if (videoPlayer == null) {
            // The player goes into webContainer, the area freed by showAnimation, which every
            // caller runs first.
            videoPlayer = new VideoPlayer(this, exerciseVo.videoUrl);
            videoPlayer.attach(webContainer, new VideoLoadListener(this));
        } else {
            showAnimation();
            releaseVideo();
            showVideo();
        }
    }


    /**
     * 释放视频资源
     */
    final void releaseVideo() {
        // Once the player is gone, further calls do nothing, so onDestroy and the click paths can
        // call this freely.
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    /**
     * 显示视频按钮
     */
    final void showVideoButton() {
        // A visible image container is the state that onVideoButtonClick treats as "no video
        // showing".
        imageContainer.setVisibility(View.VISIBLE);

        // 显示广告条
        adLayout.setVisibility(View.VISIBLE);

        videoButton.setBackgroundResource(R.drawable.cp_bg_video_btn);
        videoImage.setImageResource(R.drawable.cp_ic_video_white);
        videoText.setText(getString(R.string.cp_video_text));
    }

    /**
     * 视频按钮点击事件
     */
    final void onVideoButtonClick() {


        // Without exercise data or a video URL the click is ignored.
        if (exerciseVo == null) {
            return;
        }
        if (exerciseVo.videoUrl == null) {
            return;
        }



        // A visible image container means no video is showing, so a click starts one. Otherwise
        // the click goes back to the button state and pauses the player, which is kept until the
        // video is shown again.
        if(imageContainer.getVisibility()==View.VISIBLE) {

            // Embedded playback needs API 21 or higher and a session that does not force the
            // browser. Otherwise the video opens externally and the screen returns to the button
            // state, dropping any player. An exception from the browser launch is printed and
            // ignored, so the button state is still restored.
            if (isAndroidLollipop()&&!AppSession.getInstance().forceBrowser) {
                showAnimation();
                showVideo();
            }else{
                try {
                    startVideoInBrowser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                releaseVideo();
                showVideoButton();
            }

        }else{
            // 显示视频按钮
            showVideoButton();

            // 暂停视频的播放
            if(videoPlayer!=null)
                videoPlayer.pause();

        }

    }

    private boolean isAndroidLollipop() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }


    final void startVideoInBrowser() {
        // Returns without doing anything when data is invalid, which includes index >= size.
        if (!isDataValid()) {
            return;
        }
        // A player is created here only to reach openInBrowser; it is not attached to
        // webContainer.
        if (videoPlayer == null) {
            videoPlayer = new VideoPlayer(this, exerciseVo.videoUrl);
        }
        videoPlayer.openInBrowser();

        AnalyticsUtils.logEvent(this, getPageName(), "视频播放跳转外置浏览器");
        // A screen opened just to play the video (show_video) closes once the browser has been
        // launched.
        if (showVideo) {
            finish();
        }
    }


    protected void setupViews() {
        if (!isDataValid()) {
            return;
        }
        // With no frames for this action id the method stops here, so the back button, alternation
        // text, introduction, video row and image click are left as the layout defines them.
        CPActionFrames actionFrames = ExerciseDataLoader.getActionFrames(this, action.getId());

        if ( actionFrames == null) {
            return;
        }

        if (exerciseVo == null || action == null) {
            return;
        }


        // 设置动画
        animator = new FrameAnimator(this, actionImage, actionFrames, DensityUtils.dpToPx(this, 276.0F), DensityUtils.dpToPx(this, 242.0F));
        // The animation box is 276 by 242 dp, converted to pixels.
        animator.start();
        animator.setPaused(false);

        backButton.setOnClickListener(new ExerciseBackClickListener(this));


        // The per-side line appears only for rep exercises ("s" marks timed ones) that alternate
        // sides. The total is halved with integer division, so a time of 15 shows 7. RTL layouts
        // put the number first and right-align the text.
        if (!TextUtils.equals("s", action.getUnit()) && exerciseVo.alternation) {
            alternationText.setVisibility(View.VISIBLE);
            String text = getString(R.string.cp_td_each_side) + " x " + action.getTime() / 2;
            if (LayoutDirectionUtils.isRtl(this)) {
                alternationText.setGravity(Gravity.RIGHT);
                text = (action.getTime() / 2) + " x " + getString(R.string.cp_td_each_side);
            }
            alternationText.setText(text);
        } else {
            alternationText.setVisibility(View.GONE);
        }
        videoText.getPaint().setUnderlineText(true);
        introduceText.setText(exerciseVo.introduce);
        // The watch-video row appears only for a non-empty URL.
        if(TextUtils.isEmpty(exerciseVo.videoUrl)){
            watchVideoLayout.setVisibility(View.GONE);
        }else{
            watchVideoLayout.setVisibility(View.VISIBLE);
        }
        actionImage.setOnClickListener(new ActionImageClickListener(this));
    }



    private void finishWithResult() {
        // The back key, the home button and onPermissionConfirm all leave through here with
        // RESULT_OK; the finish() calls in initData and startVideoInBrowser set no result.
        setResult(Activity.RESULT_OK);
        finish();

    }

    @Override
    public void onDestroy() {
        releaseVideo();
        if (animator != null) {
            animator.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused, not released, so it stays until onDestroy or until showVideo
        // replaces it.
        if(videoPlayer!=null)
            videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected boolean isDataValid() {
        // With size 5, index 4 is valid and index 5 is not.
        return !(exerciseVo == null || action == null || index >= size);
    }

    public void bindViews() {
        actionImage = (ImageView) findViewById(R.id.iv_action_imgs_pause);
        timeCountText = (TextView) findViewById(R.id.td_time_count_pause);
        backButton = (ImageButton) findViewById(R.id.td_btn_back_pause);
        actionNameText = (TextView) findViewById(R.id.tv_action_pause);
        alternationText = (TextView) findViewById(R.id.tv_alternation_pause);
        watchVideoLayout = (RelativeLayout) findViewById(R.id.btn_watch_info_video_pause);
        introduceText = (TextView) findViewById(R.id.tv_introduce_pause);
        adLayout = (FrameLayout) findViewById(R.id.native_ad_layout_pause);
        videoButton = (LinearLayout) findViewById(R.id.ly_video_btn);
        imageContainer = (RelativeLayout) findViewById(R.id.ly_img_container);
        videoImage=(ImageView) findViewById(R.id.iv_video);
        videoText = (TextView) findViewById(R.id.text_video_pause);
        webContainer = (RelativeLayout) findViewById(R.id.web_rl);
    }

    public int getLayoutResId() {
        return R.layout.cp_td_exercise_pause;
    }

    public String getPageName() {
        return "ExerciseInfoActivity";
    }

    public void initData() {
        // "data" must carry a serialized CPAction; without it, or without exercise data for its
        // id, the screen closes at once.
        action = (CPAction) getIntent().getSerializableExtra("data");
        if (action == null) {
            finish();
            return;
        }
        exerciseVo = ExerciseDataLoader.getExerciseMap(this).get(action.getId());
        if (exerciseVo == null) {
            finish();
            return;
        }



        from = getIntent().getIntExtra("from", -1);
        size = getIntent().getIntExtra("size", 0);
        index = getIntent().getIntExtra("index", 0);
        showVideo = getIntent().getBooleanExtra("show_video", false);

        // With show_video, playback starts before the content is filled: in the browser when the
        // session forces it, otherwise embedded. Without it, only the ad strip is shown.
        if (showVideo) {
            if (AppSession.getInstance().forceBrowser) {
                try {
                    startVideoInBrowser();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                showAnimation();
                showVideo();
            }
        }else{
            adLayout.setVisibility(View.VISIBLE);
        }

        showExerciseInfo();
        // This listener is attached even when showExerciseInfo returned early.
        videoButton.setOnClickListener(new VideoButtonClickListener(this));
    }




    public void onPermissionConfirm() {
        // Does nothing while data is invalid; otherwise it freezes the animation and closes with
        // RESULT_OK.
        if (!isDataValid()) {
            return;
        }
        if (animator != null) {
            animator.setPaused(true);
        }
        finishWithResult();
    }



    /**
     * 显示动作详情
     */
    public void showExerciseInfo() {
        if (!isDataValid()) {
            return;
        }
        if (exerciseVo == null) {
            return;
        }
        scrollView = (ScrollView) findViewById(R.id.td_sl_pause);
        if (scrollView == null) {
            return;
        }


        // 设置布局和动画内容
        setupViews();
        // 显示中间的内容
        scrollView.setVisibility(View.VISIBLE);


        // 设置文字
        String text = exerciseVo.name + " x " + action.getTime();
        // Timed exercises read as "Plank 30s", others as "Plank x 12", where the number is the
        // action time.
        if(TextUtils.equals("s", action.getUnit()))
            text= exerciseVo.name+" "+action.getTime()+"s";
        actionNameText.setText(text);


        // 滚动到顶端
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
