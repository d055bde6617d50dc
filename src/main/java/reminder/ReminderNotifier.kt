/*
 * Builds and posts a reminder notification with custom collapsed and expanded layouts, then logs
 * an analytics event. showReminderNotification calls buildNotification, which registers the
 * channel, fills two RemoteViews chosen by reminder type and layout direction, and attaches one
 * PendingIntent that opens StartActivity to both views and to the notification body. Icons are
 * drawn into bitmaps: either a day-count badge over a drawable or a ring showing progress. Any
 * Throwable while building or posting is caught and logged, so callers never see a failure.
 */
package reminder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.graphics.scale

import renrenex.heightincreaseexercise.tallerexercise.activity.StartActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity

import base.AppContext
import app.core.DataSyncer
import fitness.PrefUtil
import locale.LocaleWrapper
import resources.R
import app.resource2.StringDecoder
import ui.LogTags
import app.ui2.NumberFormatUtils

/**
 * Stateless singleton: every call reads what it needs from its arguments, AppContext and
 * preferences.
 */
object ReminderNotifier {
    /**
     * The same id is used to create the channel and to build the notification, so the two always
     * match.
     */
    @JvmField
    val CHANNEL_ID = StringDecoder.a("", "")
    @JvmField
    val EXTRA_ORIGIN = StringDecoder.a("", "")
    @JvmField
    val EXTRA_FROM_REMINDER = StringDecoder.a("", "")
    @JvmField
    val EXTRA_REMINDER_TYPE = StringDecoder.a("", "")
    @JvmField
    val EXTRA_REMINDER_ID = StringDecoder.a("", "")

    /**
     * The String reminderType is used only for the intent extra and the event label. The layout is
     * chosen by reminderText.type instead.
     */
    fun showReminderNotification(
        context: Context,
        reminderText: ReminderText,
        currentDayIndex: Int = 0,
        progressFraction: Float = 0F,
        reminderType: String = "",
        reminderSource: String = ""
    ) {
        try {
            // Always builds a grouped notification.
            val notification = buildNotification(
                context,
                reminderText,
                currentDayIndex,
                progressFraction,
                true,
                reminderType
            )
            val notificationManager =
                context.getSystemService(StringDecoder.a("", "")) as NotificationManager
            // The notification id is reminderText.id, so posting the same reminder again replaces
            // the earlier one instead of adding a second.
            notificationManager.notify(reminderText.id, notification)

            // The event is logged only after notify returns. If any earlier step throws, nothing
            // is logged.
            DataSyncer.logEvent(
                StringDecoder.a("", ""),
                arrayOf(
                    ReminderTypeMapper.toEventLabel(reminderType),
                    reminderText.id.toString(),
                    reminderSource
                )
            )
        } catch (t: Throwable) {
            // Catches Throwable, so Errors are swallowed here as well as exceptions.
            Log.e(LogTags.getTag(), StringDecoder.a("", ""), t)
        }
    }

    /**
     * Creating the channel first makes sure it exists before the builder refers to CHANNEL_ID.
     */
    private fun buildNotification(
        context: Context,
        reminderText: ReminderText,
        currentDayIndex: Int,
        progressFraction: Float,
        grouped: Boolean,
        reminderType: String,
    ): Notification {
        // Create notification channel (only needed for API 26+)
        createNotificationChannel2(context)

        // The large view is the expanded layout and the small view is the collapsed one. Both
        // receive the same text and type, so they stay consistent.
        val largeRemoteViews = createLargeRemoteViews(
            context,
            reminderText.title,
            reminderText.content,
            currentDayIndex,
            progressFraction,
            reminderText.type
        )
        val smallRemoteViews = createSmallRemoteViews(
            context,
            reminderText.title,
            reminderText.content,
            currentDayIndex,
            progressFraction,
            reminderText.type
        )

        // Create intent to open the app
        val intentPendingIntent =
            createContentIntent(context, reminderType, reminderText.id)

        // In the expanded layout only the button reacts to taps, while the whole root of the
        // collapsed layout is clickable.
        largeRemoteViews.setOnClickPendingIntent(
            R.id.buttonNotification,
            intentPendingIntent
        )
        smallRemoteViews.setOnClickPendingIntent(R.id.rlSmallLayout, intentPendingIntent)

        // On API levels below 26 the channel id is ignored and the notification still posts.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_splits_icon_notification)
            // DecoratedCustomViewStyle keeps the system header and actions around the custom
            // views.
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(smallRemoteViews)
            setCustomBigContentView(largeRemoteViews)
            setContentIntent(intentPendingIntent)
            // The notification is removed once the user taps it.
            setAutoCancel(true)

            // Each reminder id gets its own group key, for example id 7 gives
            // "splits_reminder_group7". Different reminders therefore are not bundled together,
            // and none of them is a summary.
            if (grouped) {
                setGroupSummary(false)
                setGroup(
                    "splits_reminder_group" + reminderText.id
                )
            }
        }

        return builder.build()
    }

    /**
     * Picks the illustration by the first threshold the age does not exceed. For example, age 13
     * gives the 13-to-16 image, and age 0 or a negative age falls into the first branch.
     */
    private fun getIllustrationResId(context: Context): Int {
        val age = PrefUtil.getUserAge(context)
        return when {
            age <= 6 -> R.drawable.notification_4_5to6
            age <= 12 -> R.drawable.notification_7to12
            age <= 16 -> R.drawable.notification_13to16
            else -> R.drawable.notification_17toadult
        }
    }

    /**
     * The four non-progress types share one layout. PROGRESS uses its own layout, which also holds
     * a percentage text view. Each layout has a mirrored variant for right-to-left locales.
     */
    private fun createLargeRemoteViews(
        context: Context,
        title: String,
        content: String,
        currentDayIndex: Int,
        progressFraction: Float,
        reminderType: ReminderType
    ): RemoteViews {
        val isRtl = LocaleWrapper.isRtl(context)
        return RemoteViews(
            context.packageName,
            when (reminderType) {
                ReminderType.WORKOUT_DAY,
                ReminderType.REST_DAY,
                ReminderType.WORKOUT_AHEAD,
                ReminderType.GENERAL -> {
                    if (isRtl) R.layout.notification_reminder_large_rtl else R.layout.notification_reminder_large
                }
                ReminderType.PROGRESS -> {
                    if (isRtl) R.layout.notification_progress_large_rtl else R.layout.notification_progress_large
                }
            }
        ).apply {
            setTextViewText(R.id.tvNotificationDesc, content)
            setTextViewText(R.id.tvNotificationTitle2, title)
            when (reminderType) {
                // WORKOUT_DAY shows currentDayIndex + 1, so index 0 is drawn as day 1.
                // WORKOUT_AHEAD below passes the index unchanged, so index 0 draws no number.
                ReminderType.WORKOUT_DAY -> {
                    setTextViewText(
                        R.id.tvButton,
                        context.getString(R.string.partial_day_tracking_desc)
                    )
                    setImageViewBitmap(
                        R.id.ivHeightIncreaseResult,
                        createCountIconBitmap(
                            NumberFormatUtils.dpToPxInt(50),
                            currentDayIndex + 1,
                            R.drawable.ic_notification_green
                        )
                    )
                }

                ReminderType.REST_DAY -> {
                    setTextViewText(R.id.tvButton, context.getString(R.string.rest_day2))
                    setImageViewResource(R.id.ivHeightIncreaseResult, R.drawable.icon_rest)
                }

                ReminderType.WORKOUT_AHEAD -> {
                    setTextViewText(R.id.tvButton, context.getString(R.string.workout_ahead))
                    setImageViewBitmap(
                        R.id.ivHeightIncreaseResult,
                        createCountIconBitmap(
                            NumberFormatUtils.dpToPxInt(50),
                            currentDayIndex,
                            R.drawable.ic_notification_yellow
                        )
                    )
                }

                ReminderType.PROGRESS -> {
                    setTextViewText(
                        R.id.tvButton,
                        context.getString(R.string.view_your_progress)
                    )
                    // The ring is drawn at 50dp with a 4dp stroke, and its own text is turned off
                    // because the percentage goes into a separate text view.
                    setImageViewBitmap(
                        R.id.ivHeightIncreaseResult,
                        createProgressBitmap(
                            NumberFormatUtils.dpToPxInt(50),
                            progressFraction,
                            progressStrokeWidth = NumberFormatUtils.dpToPx(4F),
                            showText = false
                        )
                    )
                    // The text view is given progressFraction * 100 without clamping, while the
                    // ring clamps to 0..1. For example, 1.2 passes 120 to the format string but
                    // draws a full ring.
                    setTextViewText(
                        R.id.tvProgressPercentage,
                        StringDecoder.a("", "").format(
                            progressFraction * 100
                        )
                    )
                }
                ReminderType.GENERAL -> {
                    setTextViewText(
                        R.id.tvButton,
                        context.getString(R.string.partial_day_tracking_desc)
                    )
                    setImageViewResource(
                        R.id.ivHeightIncreaseResult,
                        getIllustrationResId(context)
                    )
                }
            }
        }
    }

    /**
     * Mirrors createLargeRemoteViews with 30dp icons, a 2dp ring stroke and no button text. The
     * per-type rules for the day number and the percentage are the same.
     */
    private fun createSmallRemoteViews(
        context: Context,
        title: String,
        content: String,
        currentDayIndex: Int,
        progressFraction: Float,
        reminderType: ReminderType
    ): RemoteViews {
        val isRtl = LocaleWrapper.isRtl(context)
        return RemoteViews(
            context.packageName,
            when (reminderType) {
                ReminderType.WORKOUT_DAY,
                ReminderType.REST_DAY,
                ReminderType.WORKOUT_AHEAD,
                ReminderType.GENERAL ->
                    if (isRtl) R.layout.notification_reminder_small_rtl else R.layout.notification_reminder_small
                ReminderType.PROGRESS -> if (isRtl) R.layout.notification_progress_small_rtl else R.layout.notification_progress_small
            }
        ).apply {
            // The small layout uses its own view ids, so the text cannot share code with the large
            // layout.
            setTextViewText(R.id.tvSmallDesc, content)
            setTextViewText(R.id.tvSmallTitle, title)
            when (reminderType) {
                ReminderType.WORKOUT_DAY -> {
                    setImageViewBitmap(
                        R.id.ivSmallIcon,
                        createCountIconBitmap(
                            NumberFormatUtils.dpToPxInt(30),
                            currentDayIndex + 1,
                            R.drawable.ic_notification_green
                        )
                    )
                }

                ReminderType.REST_DAY -> {
                    setImageViewResource(R.id.ivSmallIcon, R.drawable.icon_rest)
                }

                ReminderType.WORKOUT_AHEAD -> {
                    setImageViewBitmap(
                        R.id.ivSmallIcon,
                        createCountIconBitmap(
                            NumberFormatUtils.dpToPxInt(30),
                            currentDayIndex,
                            R.drawable.ic_notification_yellow
                        )
                    )
                }

                ReminderType.PROGRESS -> {
                    setImageViewBitmap(
                        R.id.ivSmallIcon,
                        createProgressBitmap(
                            NumberFormatUtils.dpToPxInt(30),
                            progressFraction,
                            progressStrokeWidth = NumberFormatUtils.dpToPx(2F),
                            showText = false
                        )
                    )
                    setTextViewText(
                        R.id.tvSmallProgressPercentage,
                        StringDecoder.a("", "").format(
                            progressFraction * 100
                        )
                    )
                }
                ReminderType.GENERAL -> setImageViewResource(R.id.ivSmallIcon, getIllustrationResId(context))
            }
        }
    }

    /**
     * Runs on every build. For an existing channel id, the system keeps the importance the user
     * may have changed, so repeated calls do not reset it.
     */
    private fun createNotificationChannel2(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_notifications)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            val notificationManager = context.getSystemService(
                StringDecoder.a("", "")
            ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Creates an intent that opens the app with reminder tracking info.
     */
    private fun createContentIntent(
        context: Context,
        reminderType: String,
        reminderId: Int
    ): PendingIntent {
        // SINGLE_TOP with CLEAR_TOP reuses an existing StartActivity and clears the activities
        // above it. NEW_TASK lets the activity start from outside an activity context.
        val intent = Intent(context, StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(LWIndexActivity.EXTRA_FLAG, false)
            putExtra(EXTRA_FROM_REMINDER, true)
            putExtra(EXTRA_REMINDER_TYPE, reminderType)
            putExtra(EXTRA_REMINDER_ID, reminderId)
            // Limits delivery to this app's package, in addition to the explicit component.
            setPackage(context.packageName)
        }
        // Using reminderId as the request code keeps a separate PendingIntent per reminder. For
        // the same id, UPDATE_CURRENT replaces the extras of the earlier intent. FLAG_IMMUTABLE
        // stops other apps from changing the intent.
        return PendingIntent.getActivity(
            context,
            reminderId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Returns a square ARGB bitmap of side size: the drawable is stretched to fill it, and the day
     * number is drawn on top when it is positive.
     */
    private fun createCountIconBitmap(
        size: Int,
        dayCount: Int,
        resId: Int
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        // Draw the icon scaled to the bitmap size
        val icon = BitmapFactory.decodeResource(AppContext.getContext().resources, resId)
        val scaledIcon = icon.scale(size, size)

        canvas.drawBitmap(scaledIcon, 0f, 0f, null)

        // Draw the day count centered horizontally, near the bottom
        if (dayCount > 0) {
            val dayText = when {
                // Counts above 999 are replaced by a fixed string so the text fits the badge.
                dayCount > 999 -> StringDecoder.a("", "")
                else -> dayCount.toString()
            }
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                // Longer text gets a smaller font. With size 150px, three or more characters give
                // 45px, and one or two characters give 60px.
                textSize = size * (if (dayText.length >= 3) 0.3f else 0.4f)
                textAlign = Paint.Align.CENTER
                typeface = android.graphics.Typeface.DEFAULT_BOLD
            }

            val textBounds = android.graphics.Rect()
            paint.getTextBounds(dayText, 0, dayText.length, textBounds)

            val centerX = size / 2f
            // Sets the baseline at size minus size / 6 (integer division), raised by any part of a
            // glyph below the baseline. With size 150 and digits that sit on the baseline, the
            // baseline is at 125.
            val centerY =
                (size - textBounds.bottom - size / 6).toFloat()

            canvas.drawText(dayText, centerX, centerY, paint)
        }

        return bitmap
    }

    /**
     * The default colors are resolved from application resources each time the function is called
     * with them omitted.
     */
    private fun createProgressBitmap(
        size: Int,
        progressFraction: Float,
        backgroundColor: Int = AppContext.getContext().resources.getColor(R.color.progress_track),
        completedStartColor: Int = AppContext.getContext().resources.getColor(R.color.progress_fill),
        completedEndColor: Int = AppContext.getContext().resources.getColor(R.color.progress_fill),
        progressStrokeWidth: Float = NumberFormatUtils.dpToPx(4),
        textColor: Int = AppContext.getContext().resources.getColor(R.color.progress_text),
        showText: Boolean = true
    ): Bitmap {
        // Clamping keeps the arc sweep inside 0..360 degrees, so out-of-range fractions draw an
        // empty or a full ring.
        val clamped = progressFraction.coerceIn(0f, 1f)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Clear canvas
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = progressStrokeWidth
            strokeCap = Paint.Cap.SQUARE
        }
        // Half the stroke keeps the stroke inside the bitmap, and 2px more adds a margin. With
        // size 150 and a 12px stroke, the oval spans 8 to 142.
        val padding = (progressStrokeWidth / 2f) + 2f
        val rectF = RectF(padding, padding, size - padding, size - padding)

        // Draw background circle
        paint.color = backgroundColor
        paint.shader = null // Clear any gradient
        // An angle of -90 starts at the top, and the full 360-degree sweep draws the track under
        // the progress.
        canvas.drawArc(rectF, -90f, 360f, false, paint)

        // Set up gradient for completed part
        paint.alpha = 255 // Full alpha
        // The gradient runs left to right across the full bitmap width. With the default colors,
        // start and end are the same, so the fill is solid.
        paint.shader = LinearGradient(
            0f, 0f,
            size.toFloat(), 0f,
            completedStartColor,
            completedEndColor, Shader.TileMode.CLAMP
        )

        // Draw completed part with gradient
        canvas.drawArc(rectF, -90f, 360f * clamped, false, paint)

        // Center the progress text if enabled
        if (showText) {
            // The percentage is truncated, not rounded, so 0.999 shows 99%.
            val text = "${(clamped * 100).toInt()}%"
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = textColor
                textSize = size * 0.25f
                textAlign = Paint.Align.CENTER
                typeface = android.graphics.Typeface.DEFAULT_BOLD
            }
            val bounds = android.graphics.Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)
            val x = size / 2f
            // Subtracting the text bounds' vertical center moves the baseline so the glyphs are
            // centered vertically.
            val y = size / 2f - bounds.exactCenterY()
            canvas.drawText(text, x, y, textPaint)
        }

        return bitmap
    }
}
