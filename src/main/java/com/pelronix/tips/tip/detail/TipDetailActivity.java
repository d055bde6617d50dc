/*
 * Reads the post at the intent's position from TipsRepository's in-memory list and shows its title
 * and excerpt. The index must match the current order of that list.
 */
package com.pelronix.tips.tip.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelronix.tips.R;
import com.pelronix.tips.tip.Post;

import java.util.List;

import app.tips.data.TipsRepository;

/**
 * A tips post to read: its title and text. Started with the post's position in the tips list
 * ("extra_post_position").
 */
public class TipDetailActivity extends AppCompatActivity {
    public static final String EXTRA_POST_POSITION = "extra_post_position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip_detail);
        List<Post> posts = TipsRepository.getInstance().getPosts();
        // Without the extra, the first post is shown.
        int position = getIntent().getIntExtra(EXTRA_POST_POSITION, 0);
        // An index outside the list, including any index into an empty list, closes the screen
        // before any text is set.
        if (position < 0 || position >= posts.size()) {
            finish();
            return;
        }
        Post post = posts.get(position);
        ((TextView) findViewById(R.id.tip_detail_title)).setText(post.title);
        ((TextView) findViewById(R.id.tip_detail_text)).setText(post.excerpt);
    }
}
