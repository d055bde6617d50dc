/*
 * Holds the views of one trainings-list row and turns a tap anywhere on the row into a call on the
 * listener, passing the row's adapter position.
 */
package app.training.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renrenex.heightincreaseexercise.tallerexercise.R;

/** One row of the trainings list: name, exercise count and a menu button. */
public class TrainingViewHolder extends RecyclerView.ViewHolder {

    public interface TrainingItemListener {
        void onItemClick(int position);
    }

    public TextView nameView;
    public TextView exerciseCountView;
    public ImageView menuButton;
    /**
     * Assigned from outside after construction; while it is null, taps on the row are ignored.
     */
    public TrainingItemListener listener;

    public TrainingViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.training_name);
        exerciseCountView = view.findViewById(R.id.training_count);
        menuButton = view.findViewById(R.id.training_menu);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it follows moves in the list; it is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.onItemClick(getAdapterPosition());
                }
            }
        });
    }
}
