package androidx.appcompat.test.exercisestester

/** The app's list-tap listener (app.workout.ui2.ItemClickListener) under the name the exercise tester uses. */
typealias OnItemClickListener<T> = app.workout.ui2.ItemClickListener<T>
