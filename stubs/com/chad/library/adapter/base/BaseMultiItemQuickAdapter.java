// Stands in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (com.github.CymChad, not
// served by Maven Central): each item's getItemType() picks the layout given by addItemType().
// An item whose type has no layout and that carries its own view (ViewItem, this stand-in's one
// addition) is shown as that view.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    /** An item shown by a view it carries. */
    public interface ViewItem {
        View getItemView();
    }

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != EMPTY_VIEW && layouts.indexOfKey(viewType) < 0) {
            mContext = parent.getContext();
            FrameLayout frame = new FrameLayout(mContext);
            frame.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createBaseViewHolder(frame);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type != EMPTY_VIEW && layouts.indexOfKey(type) < 0) {
            T item = mData.get(position);
            FrameLayout frame = (FrameLayout) holder.itemView;
            frame.removeAllViews();
            if (item instanceof ViewItem) {
                View view = ((ViewItem) item).getItemView();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                frame.addView(view);
            }
            return;
        }
        super.onBindViewHolder(holder, position);
    }
}
