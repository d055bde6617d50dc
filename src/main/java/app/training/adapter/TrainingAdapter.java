/*
 * RecyclerView adapter that shows a copied list of MyTrainingVo rows plus one add row at the end.
 * getItemViewType splits rows by position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills name, exercise count and a menu button. The menu leads to showItemMenu,
 * whose rename and delete dialogs change the shared trainings list and stored data, then redraw
 * the whole list.
 */
package app.training.adapter;

import app.training.holder.AddTrainingViewHolder;
import app.training.holder.TrainingViewHolder;

import app.core.RtlUtils;
import app.main2.TrainingListFragment;
import app.resource2.ResourceIds2;
import app.resource2.StringRes;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrobex.customplan.model.MyTrainingVo;
import com.obrobex.userdefineplan.utils.MyTrainingUtils;

import exercise.ConfirmDialogUtils;
import exercise.ItemMenuUtils;
import exercise.RenameDialogUtils;

import renrenex.heightincreaseexercise.tallerexercise.customplan.CPExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public class TrainingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned copy; its size sets where the add row sits and every position lookup indexes
     * into it.
     */
    private ArrayList<MyTrainingVo> trainings;
    private TrainingViewHolder.TrainingItemListener listener;
    private Context context;
    private TrainingListFragment fragment;
    private int itemLayoutRes;

    public TrainingAdapter(TrainingListFragment f, TrainingViewHolder.TrainingItemListener l, List<MyTrainingVo> data) {
        itemLayoutRes = ResourceIds2.trainingItemLayout;
        fragment = f;
        // RTL contexts get the mirrored training row layout; the add row layout is the same either
        // way.
        if (RtlUtils.isRtl(f.requireContext())) {
            itemLayoutRes = ResourceIds2.trainingItemLayoutRtl;
        }
        context = fragment.requireContext();
        listener = l;
        // Copying keeps later changes to the caller's list out; null data leaves it empty, so only
        // the add row appears.
        trainings = new ArrayList<>();
        if (data != null) {
            trainings.addAll(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes only from getItemViewType for the last position, the add row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.addTrainingItemLayout, parent, false);
            return new AddTrainingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
            return new TrainingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The add row holder gets nothing bound.
        if (holder instanceof TrainingViewHolder) {
            final MyTrainingVo vo = trainings.get(position);
            // A null entry returns early, leaving the recycled holder showing its previous
            // contents.
            if (vo == null) {
                return;
            }
            final TrainingViewHolder trainingViewHolder = (TrainingViewHolder) holder;
            trainingViewHolder.listener = listener;
            trainingViewHolder.nameView.setText(vo.name);

            // Counts of 0 and 1 pick the singular string and 5 picks the plural; either is
            // lowercased and appended after a space.
            String unit = (vo.exerciseNum <= 1) ? context.getResources().getString(StringRes.stringExerciseSingular).toLowerCase() : context.getResources().getString(StringRes.stringExercisePlural).toLowerCase();
            trainingViewHolder.exerciseCountView.setText(vo.exerciseNum + " " + unit);

            // The bound position is captured now and read only when a menu item is chosen.
            trainingViewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemMenu(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the add item: three trainings give four rows, with the add row at
        // position 3.
        return trainings.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == trainings.size()) {
            return 1;
        }
        return 0;
    }

    /**
     * Null is ignored and keeps the current rows; otherwise the list is refilled in place and
     * redrawn wholesale.
     */
    public void replaceTrainings(List<MyTrainingVo> list) {
        if (list == null) {
            return;
        }
        trainings.clear();
        trainings.addAll(list);
        notifyDataSetChanged();
        notifyDataSetChanged();
    }

    private void showItemMenu(View view, final int position) {
        if (fragment == null || fragment.getContext() == null) return;

        ItemMenuUtils.showMenu(fragment.getContext(), view, new ItemMenuUtils.ItemMenuListener() {
            @Override
            public void onRename() {
                if (context == null || trainings == null) return;

                final MyTrainingVo vo = trainings.get(position);
                if (vo == null) return;

                RenameDialogUtils.showRenameDialog(context, vo.name, new RenameDialogUtils.RenameCallback() {
                    @Override
                    public void onNameEntered(String newName) {
                        if (TextUtils.isEmpty(newName) || context == null) {
                            return;
                        }

                        // Without a stored file name nothing is renamed and the entered name is
                        // dropped.
                        if (TextUtils.isEmpty(vo.trainingActionSpFileName)) {
                            return;
                        }

                        // Storage is updated first, then the in-memory name, and the full redraw
                        // shows it.
                        MyTrainingUtils.renameTraining(context, newName, vo.trainingActionSpFileName);
                        vo.name = newName;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onDelete() {
                if (context == null) return;

                ConfirmDialogUtils.showConfirmDialog(context, new ConfirmDialogUtils.ConfirmCallback() {
                    @Override
                    public void onConfirmed() {
                        // An empty list returns before get, which would otherwise throw for any
                        // position.
                        if (trainings == null || context == null || trainings.isEmpty()) {
                            return;
                        }

                        MyTrainingVo vo = trainings.get(position);
                        if (vo == null) return;

                        // A training without a name is neither reset nor removed.
                        if (TextUtils.isEmpty(vo.name)) {
                            return;
                        }

                        // Reset is keyed by the training's name, while rename uses its file name.
                        CPExtensionsKt.resetTraining(context, vo.name);

                        // Removal shifts later items down one, so the fragment gets the removed
                        // position before the full redraw.
                        trainings.remove(position);
                        
                        if (fragment != null) {
                            fragment.refreshSafely(position);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
