/* Stand-in for the ad-feed library (app.feed), which no registry serves. Written from TipsFragment, its only caller: the feed lists the tips posts, the recipes and sleep entries, and an empty ad slot. */
package app.feed.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.feed.data.PostItem;

/**
 * The tips list: a header row (title and a "more" link), then the posts, each with its title,
 * excerpt and a like box. The list shows the first {@link #COLLAPSED_COUNT} posts until "more" is tapped.
 */
public class PostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPostActionListener {
        void onLiked(int postId, int liked);

        void onClick(int postId);
    }

    public static final int COLLAPSED_COUNT = 3;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_POST = 1;

    private final List<PostItem> items = new ArrayList<>();
    private String title = "";
    private String moreText = "";
    private boolean expanded;
    private OnPostActionListener listener;

    public void setItems(List<PostItem> posts) {
        items.clear();
        items.addAll(posts);
        notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public void setListener(OnPostActionListener listener) {
        this.listener = listener;
    }

    public List<PostItem> getItems() {
        return items;
    }

    private int shownPosts() {
        return expanded ? items.size() : Math.min(COLLAPSED_COUNT, items.size());
    }

    @Override
    public int getItemCount() {
        return 1 + shownPosts();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_POST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewType == TYPE_HEADER ? new HeaderHolder(row) : new PostHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder h = (HeaderHolder) holder;
            h.title.setText(title);
            h.more.setText(moreText);
            h.more.setVisibility(!expanded && items.size() > COLLAPSED_COUNT ? View.VISIBLE : View.GONE);
            h.more.setOnClickListener(v -> {
                expanded = true;
                notifyDataSetChanged();
            });
            return;
        }
        PostHolder p = (PostHolder) holder;
        PostItem item = items.get(position - 1);
        p.title.setText(item.title);
        p.excerpt.setText(item.excerpt);
        p.like.setOnCheckedChangeListener(null);
        p.like.setChecked(item.liked == 1);
        p.like.setOnCheckedChangeListener((button, checked) -> {
            item.liked = checked ? 1 : 0;
            if (listener != null) listener.onLiked(item.id, item.liked);
        });
        p.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(item.id);
        });
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView more;

        HeaderHolder(LinearLayout row) {
            super(row);
            title = new TextView(row.getContext());
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            title.setTextSize(20f);
            more = new TextView(row.getContext());
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(more);
        }
    }

    public static class PostHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView excerpt;
        public final CheckBox like;

        PostHolder(LinearLayout row) {
            super(row);
            LinearLayout texts = new LinearLayout(row.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(row.getContext());
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            excerpt = new TextView(row.getContext());
            texts.addView(title);
            texts.addView(excerpt);
            like = new CheckBox(row.getContext());
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(like);
        }
    }
}
