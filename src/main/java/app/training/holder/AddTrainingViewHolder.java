package app.training.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The trailing row of the trainings list; it takes no data. */
public class AddTrainingViewHolder extends RecyclerView.ViewHolder {
    public AddTrainingViewHolder(View view) {
        super(view);
    }
}
