/*
 * Draws the day of month from a given time onto calendar-style icons, either a menu item's icon or
 * an ImageView's drawable. Both entry points expect a LayerDrawable with layers having the
 * dayIconLayer and dayNumberLayer ids. The first layer is swapped for a background drawable and
 * the second for a DayNumberDrawable showing the day's number. Every exception is swallowed, so a
 * missing item or a drawable of another type leaves things as they were when it failed.
 */
package app.locale;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Calendar;

import drawable.DayNumberDrawable;
import resource.DrawableResources;
import resource.IdResources;
import resource.MenuResources;

public class DayIconHelper {
  /**
   * Inflates the day menu into the given menu on each call, so calling it twice on one menu adds
   * the items twice. Only the background layer is tinted with textColor.
   */
  public static void applyDayMenuIcon(Activity activity, Menu menu, long timeInMillis,
      int textColor) {
    try {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timeInMillis);
      activity.getMenuInflater().inflate(MenuResources.dayMenu, menu);
      MenuItem nowItem = menu.findItem(IdResources.dayMenuItem);
      LayerDrawable layerDrawable = (LayerDrawable) nowItem.getIcon();

      DayNumberDrawable dayNumberDrawable = new DayNumberDrawable(activity,
          String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)),
          textColor);

      // mutate() gives this drawable its own state, so swapping layers does not change other users
      // of the same resource drawable.
      layerDrawable.mutate();
      layerDrawable.setDrawableByLayerId(IdResources.dayIconLayer,
          createTintedDrawable(activity, DrawableResources.dayIcon, textColor));
      layerDrawable.setDrawableByLayerId(IdResources.dayNumberLayer, dayNumberDrawable);
    } catch (Exception ignored) {
    }
  }

  public static void applyDayIcon(Activity activity, ImageView imageView, long timeInMillis,
      int textColor) {
    try {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(timeInMillis);
      LayerDrawable layerDrawable = (LayerDrawable) imageView.getDrawable();

      DayNumberDrawable dayNumberDrawable = new DayNumberDrawable(activity,
          String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)),
          textColor);

      layerDrawable.mutate();
      // Unlike the menu version, this background layer is not tinted; textColor colors only the
      // number.
      layerDrawable.setDrawableByLayerId(IdResources.dayIconLayer,
          DrawableCompat.wrap(activity.getResources().getDrawable(DrawableResources.dayIconPlain)));
      layerDrawable.setDrawableByLayerId(IdResources.dayNumberLayer, dayNumberDrawable);
    } catch (Exception ignored) {
    }
  }

  /**
   * Wraps the resource drawable for DrawableCompat and tints it with one color for every state.
   */
  public static Drawable createTintedDrawable(Activity context, int source, int tintColor) {
    Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(source));
    android.content.res.ColorStateList colors = ColorStateList.valueOf(tintColor);
    DrawableCompat.setTintList(drawable, colors);
    return drawable;
  }
}
